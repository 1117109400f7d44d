/*
 * Holds the BaseBean data plus a list of PcourseListBean entries, stored and returned as the same
 * reference.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanPcourseList extends BaseBean {

    private List<PcourseListBean> pcourselist;

    public List<PcourseListBean> getPcourselist() {
        return pcourselist;
    }

    public void setPcourselist(List<PcourseListBean> pcourselist) {
        this.pcourselist = pcourselist;
    }

}
