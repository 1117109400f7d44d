package com.brilalix.healthclub.common.beangson;

import java.util.Date;
import java.util.List;

/**
 * One page of mcorderList.do. Its "corderlist" parameter picks the rows: "corderlist" = the member's
 * course orders (order fields), "corderlesson" = the member's booked lessons, "coachlesson" = the
 * lessons booked with a coach (lesson fields).
 */
public class BeanCorderList extends BaseBean {
    private List<CorderListBean> corderList;

    public List<CorderListBean> getCorderList() {
        return corderList;
    }

    public static class CorderListBean {
        // course order
        private String ordno;
        private String coursename;
        private String clubname;
        private String coachname;
        private double ordamt;
        /**
         * "0" = not paid yet.
         */
        private String paystatus;
        /**
         * "1" = completed.
         */
        private String ordstatus;
        /**
         * "1" = lessons can be booked, "0" = booked.
         */
        private String reservable;
        private Date ordtime;

        // booked lesson
        private String corderlessonid;
        private String lessonid;
        private String coachid;
        /**
         * The other side's name and photo: the coach in the member's list, the member in the coach's.
         */
        private String nickname;
        private String imgsfile;
        private String imgsfilename;
        /**
         * The coach's signature and score (for the rating screen).
         */
        private String sign;
        private String evascore;
        /**
         * "yyyy-MM-dd HH:mm".
         */
        private String begintimestr;
        private String address;
        /**
         * "0" = booked, "1" = lesson over, to be confirmed, "2" = confirmed, to be rated, "3" = rated.
         */
        private String lessonstatus;

        public String getOrdno() {
            return ordno;
        }

        public String getCoursename() {
            return coursename;
        }

        public String getClubname() {
            return clubname;
        }

        public String getCoachname() {
            return coachname;
        }

        public double getOrdamt() {
            return ordamt;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public String getOrdstatus() {
            return ordstatus;
        }

        public String getReservable() {
            return reservable;
        }

        public Date getOrdtime() {
            return ordtime;
        }

        public String getCorderlessonid() {
            return corderlessonid;
        }

        public String getLessonid() {
            return lessonid;
        }

        public String getCoachid() {
            return coachid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImgsfile() {
            return imgsfile;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public String getSign() {
            return sign;
        }

        public String getEvascore() {
            return evascore;
        }

        public String getBegintimestr() {
            return begintimestr;
        }

        public String getAddress() {
            return address;
        }

        public String getLessonstatus() {
            return lessonstatus;
        }
    }
}
