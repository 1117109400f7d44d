/*
 * Holds one card order's details with getters only. It does not extend BaseBean, so it carries no
 * message flag of its own and appears inside a list answer.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Date;

public class BeanCardorderDetail {
    private String ordno;
    private String ordtype;
    private String ordstatus;
    private String reservable;
    private String courseid;
    private String coursename;
    private String coachid;
    private String coachname;
    private String coachimgsfilename;
    private String clubname;
    /**
     * ordcoursetimes and coursenum are primitives, so a missing count reads as 0, which cannot be
     * told apart from a real zero.
     */
    private int ordcoursetimes;
    private int coursenum;
    /**
     * The end date arrives twice: ordenddate parsed as a Date, and ordenddatestr as text for
     * display exactly as the server wrote it.
     */
    private Date ordenddate;
    private String ordenddatestr;

    public String getOrdno() {
        return ordno;
    }

    public String getOrdtype() {
        return ordtype;
    }

    public String getOrdstatus() {
        return ordstatus;
    }

    public String getReservable() {
        return reservable;
    }

    public String getCourseid() {
        return courseid;
    }

    public String getCoursename() {
        return coursename;
    }

    public String getCoachid() {
        return coachid;
    }

    public String getCoachname() {
        return coachname;
    }

    public String getCoachimgsfilename() {
        return coachimgsfilename;
    }

    public String getClubname() {
        return clubname;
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

    public String getOrdenddatestr() {
        return ordenddatestr;
    }
}
