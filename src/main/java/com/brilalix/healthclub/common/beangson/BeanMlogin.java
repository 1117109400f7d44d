package com.brilalix.healthclub.common.beangson;

/**
 * Sign-in answer: the member id of the signed-in user.
 */
public class BeanMlogin extends BaseBean {
    private String memid;

    public String getMemid() {
        return memid;
    }
}
