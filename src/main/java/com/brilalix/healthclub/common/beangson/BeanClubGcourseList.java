/*
 * Adds to BaseBean a list of GcourseListBean entries, which is null until setGcourselist is called
 * and is stored without copying.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanClubGcourseList extends BaseBean {

    private List<GcourseListBean> gcourselist;

    public List<GcourseListBean> getGcourselist() {
        return gcourselist;
    }

    public void setGcourselist(List<GcourseListBean> gcourselist) {
        this.gcourselist = gcourselist;
    }

}
