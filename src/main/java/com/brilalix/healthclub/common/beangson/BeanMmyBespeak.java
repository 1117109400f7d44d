package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * A member's booked lessons.
 */
public class BeanMmyBespeak extends BaseBean {
    private List<BespeaklistBean> bespeaklist;

    public List<BespeaklistBean> getBespeaklist() {
        return bespeaklist;
    }

    public static class BespeaklistBean {
        /**
         * "yyyy/MM/dd HH:mm"; the home page splits it at the space.
         */
        private String begintimestr;
        private String coursename;

        public String getBegintimestr() {
            return begintimestr;
        }

        public String getCoursename() {
            return coursename;
        }
    }
}
