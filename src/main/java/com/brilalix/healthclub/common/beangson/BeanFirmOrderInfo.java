/*
 * Describes a course for the order-confirm screen: club, course and contact text, course counts
 * and price, and an optional existing order whose pay status tells whether it is still unpaid.
 */
package com.brilalix.healthclub.common.beangson;

/**
 * What the order-confirm screen shows about a course before it is bought.
 */
public class BeanFirmOrderInfo extends BaseBean {
    private String clubname;
    private String coursename;
    private String address;
    private String ca_nickname;
    private String ca_imgsfilename;
    private String ca_mobphone;
    /**
     * Counts and price are primitives, so an unset value reads as 0 rather than null; a price of
     * 0.0 cannot be told apart from an absent one.
     */
    private int coursetimes;
    private int coursedays;
    private double courseprice;
    /**
     * The member's existing order for this course; null when there is none.
     */
    private BCorderBean bCorder;

    public String getClubname() {
        return clubname;
    }

    public String getCoursename() {
        return coursename;
    }

    public String getAddress() {
        return address;
    }

    public String getCa_nickname() {
        return ca_nickname;
    }

    public String getCa_imgsfilename() {
        return ca_imgsfilename;
    }

    public String getCa_mobphone() {
        return ca_mobphone;
    }

    public int getCoursetimes() {
        return coursetimes;
    }

    public int getCoursedays() {
        return coursedays;
    }

    public double getCourseprice() {
        return courseprice;
    }

    public BCorderBean getBCorder() {
        return bCorder;
    }

    public static class BCorderBean {
        /**
         * "0" = not paid yet.
         */
        private String paystatus;

        /**
         * Text, not a number: a check against "0" must use equals, and a null status matches no
         * value.
         */
        public String getPaystatus() {
            return paystatus;
        }
    }
}
