/*
 * Wraps the single order returned after ordering: the outer bean only exposes an OrderBean, whose
 * read-only fields give the order's number, amount, end date and counts.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Date;

/**
 * Answer after placing a course order: the order to pay.
 */
public class BeanFirmOrder extends BaseBean {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        private String ordno;
        /**
         * A double, so amounts such as 0.1 are binary approximations; round or format before
         * showing or summing them.
         */
        private double ordamt;
        /**
         * May be null.
         */
        private Date ordenddate;
        /**
         * Primitive ints read 0 when a value is never set, not null.
         */
        private int ordcoursetimes;
        private int coursenum;
        private String courseid;
        private String nickname;

        public String getOrdno() {
            return ordno;
        }

        public double getOrdamt() {
            return ordamt;
        }

        public Date getOrdenddate() {
            return ordenddate;
        }

        public int getOrdcoursetimes() {
            return ordcoursetimes;
        }

        public int getCoursenum() {
            return coursenum;
        }

        public String getCourseid() {
            return courseid;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
