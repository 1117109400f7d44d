package com.brilalix.healthclub.common.beangson;

/**
 * Club name and its member count.
 */
public class BeanclubNamePepNum extends BaseBean {
    private String clubname;
    private String count;

    public String getClubname() {
        return clubname;
    }

    public String getCount() {
        return count;
    }
}
