/*
 * Read-only holder for follow changes: three text fields and an int follower count, with getters
 * only; the count is 0 when never set.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanEventBas {
    private String addAttention;
    private String cancleAttention;
    private String followerChange;
    private int followernum;

    public String getAddAttention() {
        return addAttention;
    }

    public String getCancleAttention() {
        return cancleAttention;
    }

    public String getFollowerChange() {
        return followerChange;
    }

    public int getFollowernum() {
        return followernum;
    }
}
