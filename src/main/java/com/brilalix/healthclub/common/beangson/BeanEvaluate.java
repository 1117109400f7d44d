/*
 * Carries the evaluate screen's data as text held in eleven string fields, set one by one through
 * setters; the bean does no parsing, trimming or checking, so a null or malformed value reaches
 * the screen as is.
 */
package com.brilalix.healthclub.common.beangson;

/**
 * Data of the evaluate screen, filled from the launching intent's extras (not from JSON).
 */
public class BeanEvaluate {
    private String address;
    /**
     * Kept as display text, not a Date, so no time zone or format conversion happens in this bean.
     */
    private String begintime;
    private String nickname;
    private String imgsfile;
    private String sign;
    private String coursename;
    /**
     * A number as text; the screen parses it with Float.parseFloat.
     */
    private String evascore;
    private String imgsfilename;
    /**
     * Identifiers are kept as text exactly as they were set; no format is checked here.
     */
    private String tarid;
    private String corderLessonid;
    private String memid;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImgsfile() {
        return imgsfile;
    }

    public void setImgsfile(String imgsfile) {
        this.imgsfile = imgsfile;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getEvascore() {
        return evascore;
    }

    /**
     * Stores the text unchanged; a value such as "4.5" parses to 4.5f later, while null or
     * non-numeric text only fails when the screen calls Float.parseFloat, which then throws.
     */
    public void setEvascore(String evascore) {
        this.evascore = evascore;
    }

    public void setImgsfilename(String imgsfilename) {
        this.imgsfilename = imgsfilename;
    }

    public String getTarid() {
        return tarid;
    }

    public void setTarid(String tarid) {
        this.tarid = tarid;
    }

    public String getCorderLessonid() {
        return corderLessonid;
    }

    public void setCorderLessonid(String corderLessonid) {
        this.corderLessonid = corderLessonid;
    }

    public String getMemid() {
        return memid;
    }

    public void setMemid(String memid) {
        this.memid = memid;
    }
}
