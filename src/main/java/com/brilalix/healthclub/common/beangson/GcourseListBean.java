/*
 * Holds one list entry's flat values: club name and address, a course id and name, a price, image
 * fields, an isquery value and four int counts. It implements Serializable, so it can be passed as
 * a whole in a Bundle or Intent extra. It is the element type of BeanClubGcourseList's list.
 */
package com.brilalix.healthclub.common.beangson;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes it, and copies serialized before the change then fail with InvalidClassException.
 */
public class GcourseListBean implements Serializable{

    private String address;
    private String clubname;
    /**
     * gcoursedays, gcoursetimes, gcourseminutes and gcoursenum are ints that default to 0, so an
     * unset value cannot be told apart from a real zero.
     */
    private int gcoursedays;
    private String gcourseid;
    private String gcoursename;
    /**
     * Printed directly, this double can show binary rounding. For example, 0.1 * 3 prints as
     * 0.30000000000000004, while String.format("%.2f", value) gives 0.30.
     */
    private double gcourseprice;
    private int gcoursetimes;
    private String imgsfile;
    private String imgsfilename;
    /**
     * isquery is text, not a boolean, so any test on it compares string values.
     */
    private String isquery;
    private int gcourseminutes;
    private int gcoursenum;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClubname() {
        return clubname;
    }

    public void setClubname(String clubname) {
        this.clubname = clubname;
    }

    public int getGcoursedays() {
        return gcoursedays;
    }

    public void setGcoursedays(int gcoursedays) {
        this.gcoursedays = gcoursedays;
    }

    public String getGcourseid() {
        return gcourseid;
    }

    public void setGcourseid(String gcourseid) {
        this.gcourseid = gcourseid;
    }

    public String getGcoursename() {
        return gcoursename;
    }

    public void setGcoursename(String gcoursename) {
        this.gcoursename = gcoursename;
    }

    public double getGcourseprice() {
        return gcourseprice;
    }

    public void setGcourseprice(double gcourseprice) {
        this.gcourseprice = gcourseprice;
    }

    public int getGcoursetimes() {
        return gcoursetimes;
    }

    public void setGcoursetimes(int gcoursetimes) {
        this.gcoursetimes = gcoursetimes;
    }

    public String getImgsfile() {
        return imgsfile;
    }

    public void setImgsfile(String imgsfile) {
        this.imgsfile = imgsfile;
    }

    public String getImgsfilename() {
        return imgsfilename;
    }

    public void setImgsfilename(String imgsfilename) {
        this.imgsfilename = imgsfilename;
    }

    public String getIsquery() {
        return isquery;
    }

    public void setIsquery(String isquery) {
        this.isquery = isquery;
    }

    public int getGcourseminutes() {
        return gcourseminutes;
    }

    public void setGcourseminutes(int gcourseminutes) {
        this.gcourseminutes = gcourseminutes;
    }

    public int getGcoursenum() {
        return gcoursenum;
    }

    public void setGcoursenum(int gcoursenum) {
        this.gcoursenum = gcoursenum;
    }
}
