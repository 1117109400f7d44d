/*
 * Holds one course order (OrderBean), its coach (CoachBean) and whether the member follows that
 * coach. Every field has only a getter, so values stay as they were filled from outside, and
 * unfilled fields keep Java defaults: null for objects, 0 for numbers, false for the flag. Status
 * codes, amounts and counts are read straight from OrderBean with no conversion or checks here.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Date;

/**
 * One course order with its coach.
 */
public class BeanOrderDetails extends BaseBean {
    private OrderBean order;
    /**
     * Null when the order has no coach.
     */
    private CoachBean coach;
    /**
     * Whether the member already follows the coach.
     */
    private boolean isfollow;

    public OrderBean getOrder() {
        return order;
    }

    public CoachBean getCoach() {
        return coach;
    }

    /**
     * The getter is named is plus the field name, which is why it reads isIsfollow; it is false
     * when the value was never filled.
     */
    public boolean isIsfollow() {
        return isfollow;
    }

    /**
     * Static, so it can be built without an outer BeanOrderDetails instance.
     */
    public static class OrderBean {
        /**
         * "0" = not paid yet.
         */
        private String paystatus;
        /**
         * Kept as text with no code list here, unlike paystatus and reservable.
         */
        private String ordstatus;
        /**
         * "1" = lessons can be booked, "0" = not.
         */
        private String reservable;
        /**
         * "gclub" / "gcoach" for group courses; other values for personal courses.
         */
        private String ordtype;
        private String ordno;
        /**
         * Held as double, unlike the String prices in BeanSearchResultList, so sums of several
         * amounts can carry binary rounding error and should be rounded before display.
         */
        private double ordamt;
        private String courseid;
        private String coachid;
        private String coachname;
        private String clubname;
        private String coursename;
        private String paytypename;
        /**
         * Both counts are plain ints with no range check; a missing value reads as 0, not as
         * unknown.
         */
        private int ordcoursetimes;
        private int coursenum;
        /**
         * May be null.
         */
        private Date ordenddate;
        /**
         * Same Date type as ordenddate; no ordering between the two is enforced here.
         */
        private Date ordtime;

        public String getPaystatus() {
            return paystatus;
        }

        public String getOrdstatus() {
            return ordstatus;
        }

        public String getReservable() {
            return reservable;
        }

        public String getOrdtype() {
            return ordtype;
        }

        public String getOrdno() {
            return ordno;
        }

        public double getOrdamt() {
            return ordamt;
        }

        public String getCourseid() {
            return courseid;
        }

        public String getCoachid() {
            return coachid;
        }

        public String getCoachname() {
            return coachname;
        }

        public String getClubname() {
            return clubname;
        }

        public String getCoursename() {
            return coursename;
        }

        public String getPaytypename() {
            return paytypename;
        }

        public int getOrdcoursetimes() {
            return ordcoursetimes;
        }

        public int getCoursenum() {
            return coursenum;
        }

        public Date getOrdenddate() {
            return ordenddate;
        }

        public Date getOrdtime() {
            return ordtime;
        }
    }

    /**
     * Static like OrderBean; the whole object is null when the order has no coach, so callers
     * check getCoach() before reading any of these fields.
     */
    public static class CoachBean {
        private String memid;
        private String nickname;
        private String mobphone;
        private String imgsfilename;
        /**
         * "clubadmin" opens the club page, any other role the person's page.
         */
        private String curmemrole;
        /**
         * A double with no range check; it reads 0.0 when never filled.
         */
        private double evascore;

        public String getMemid() {
            return memid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobphone() {
            return mobphone;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public String getCurmemrole() {
            return curmemrole;
        }

        public double getEvascore() {
            return evascore;
        }
    }
}
