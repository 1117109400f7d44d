/*
 * Read-only course row that implements Serializable, so it can be written out and read back as a
 * whole.
 */
package com.brilalix.healthclub.common.beangson;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape; adding or renaming
 * fields makes older serialized copies fail to load.
 */
public class PcourseListBean implements Serializable {
    private String pcourseid;
    private String pcoursename;
    private String clubname;
    private String address;
    /**
     * imgsfile and imgsfilename are two separate fields, each with its own getter.
     */
    private String imgsfile;
    private String imgsfilename;
    private String isquery;
    /**
     * A double, unlike the String prices in BeanSearchResultList.
     */
    private double pcourseprice;
    private int pcoursetimes;
    private int pcoursedays;

    public String getPcourseid() {
        return pcourseid;
    }

    public String getPcoursename() {
        return pcoursename;
    }

    public String getClubname() {
        return clubname;
    }

    public String getAddress() {
        return address;
    }

    public String getImgsfile() {
        return imgsfile;
    }

    public String getImgsfilename() {
        return imgsfilename;
    }

    public String getIsquery() {
        return isquery;
    }

    public double getPcourseprice() {
        return pcourseprice;
    }

    public int getPcoursetimes() {
        return pcoursetimes;
    }

    public int getPcoursedays() {
        return pcoursedays;
    }
}
