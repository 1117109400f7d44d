/*
 * Describes one group course for booking: the course facts in GcourseBean, its dated lessons as
 * GlessonListBean entries, and order-state text at the top level, namely whether an order exists,
 * its numbers and a token.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanGcourseDetails extends BaseBean {
    private String token;
    /**
     * A text flag, not a boolean; compare its content with equals, since null means none was sent.
     */
    private String hasOrder;
    private String ordno;
    private String msordno;
    private GcourseBean gcourse;
    private List<GlessonListBean> glessonList;

    public String getToken() {
        return token;
    }

    public String getHasOrder() {
        return hasOrder;
    }

    public String getOrdno() {
        return ordno;
    }

    public String getMsordno() {
        return msordno;
    }

    public GcourseBean getGcourse() {
        return gcourse;
    }

    public List<GlessonListBean> getGlessonList() {
        return glessonList;
    }

    public static class GcourseBean {
        private String gcourseid;
        private String gcoursename;
        private String clubname;
        private String address;
        private String conphone;
        private String imgpfilename;
        private String saletype;
        private String resinform;
        /**
         * Double price; primitive, so it reads 0.0 when never set.
         */
        private double gcourseprice;

        public String getGcourseid() {
            return gcourseid;
        }

        public String getGcoursename() {
            return gcoursename;
        }

        public String getClubname() {
            return clubname;
        }

        public String getAddress() {
            return address;
        }

        public String getConphone() {
            return conphone;
        }

        public String getImgpfilename() {
            return imgpfilename;
        }

        public String getSaletype() {
            return saletype;
        }

        public String getResinform() {
            return resinform;
        }

        public double getGcourseprice() {
            return gcourseprice;
        }
    }

    public static class GlessonListBean {
        private String lessonid;
        /**
         * The lesson start time arrives as ready text, so this bean does no date parsing or
         * time-zone work.
         */
        private String begintimestr;
        /**
         * reserved and expried are text flags, not booleans, so a null value matches neither state
         * and needs its own case.
         */
        private String reserved;
        private String expried;

        public String getLessonid() {
            return lessonid;
        }

        public String getBegintimestr() {
            return begintimestr;
        }

        public String getReserved() {
            return reserved;
        }

        public String getExpried() {
            return expried;
        }
    }
}
