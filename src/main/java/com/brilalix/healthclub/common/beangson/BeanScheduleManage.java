/*
 * Holds a token and a list of weekday and time-slice rows, all read-only strings; BeanReservation
 * extends it.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanScheduleManage extends BaseBean {
    private String token;
    /**
     * Null, not an empty list, when never filled, so check before iterating.
     */
    private List<ManagerlistBean> managerlist;

    public String getToken() {
        return token;
    }

    public List<ManagerlistBean> getManagerlist() {
        return managerlist;
    }

    public static class ManagerlistBean {
        private String weekday;
        private String schtimeslice;

        public String getWeekday() {
            return weekday;
        }

        public String getSchtimeslice() {
            return schtimeslice;
        }
    }
}
