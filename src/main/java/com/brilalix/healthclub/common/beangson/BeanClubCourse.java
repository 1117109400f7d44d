package com.brilalix.healthclub.common.beangson;

/**
 * A club's page data: its header and the first page of its private and group courses.
 */
public class BeanClubCourse extends BaseBean {
    private BeanClubData clubData;

    public BeanClubData getClubData() {
        return clubData;
    }
}
