/*
 * A read-only list of pitemid and itemname pairs.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanTrainPj extends BaseBean {
    /**
     * Null when never filled, so check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String pitemid;
        private String itemname;

        public String getPitemid() {
            return pitemid;
        }

        public String getItemname() {
            return itemname;
        }
    }
}
