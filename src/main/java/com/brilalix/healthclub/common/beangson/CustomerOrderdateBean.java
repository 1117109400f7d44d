/*
 * Holds one record entry. visitType sits beside two string constants, TYPE_PROCESS and TYPE_ORDER,
 * that it can be checked against. The other fields carry an id, two Dates, remark and image text,
 * and a status value with its display name.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Date;

/**
 * 潜客跟进记录
 */
public class CustomerOrderdateBean {

    /**
     * Match these against visitType with equals rather than ==, because a visitType read from
     * elsewhere is a different String object even when its text is the same.
     */
    public static String TYPE_PROCESS = "followup";

    public static String TYPE_ORDER = "visitorlog";

    private String visitid;

    /**
     * date and processTime are mutable java.util.Date objects, and the getters return the stored
     * object itself, so changing a returned Date changes this record.
     */
    private Date date;

    private String visitType;

    private String processRemark;

    private String processImage;

    private Date processTime;

    private String visitorstatus;

    /**
     * The setters for visitorstatus and visitorstatusname are independent, so a caller that
     * changes one has to set the other to keep them matching.
     */
    private String visitorstatusname;
    public String getVisitid() {
        return visitid;
    }

    public void setVisitid(String visitid) {
        this.visitid = visitid;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getProcessRemark() {
        return processRemark;
    }

    public void setProcessRemark(String processRemark) {
        this.processRemark = processRemark;
    }

    public String getProcessImage() {
        return processImage;
    }

    public void setProcessImage(String processImage) {
        this.processImage = processImage;
    }

    public Date getProcessTime() {
        return processTime;
    }

    public void setProcessTime(Date processTime) {
        this.processTime = processTime;
    }

    public String getVisitorstatus() {
        return visitorstatus;
    }

    public void setVisitorstatus(String visitorstatus) {
        this.visitorstatus = visitorstatus;
    }

    public String getVisitorstatusname() {
        return visitorstatusname;
    }

    public void setVisitorstatusname(String visitorstatusname) {
        this.visitorstatusname = visitorstatusname;
    }
}
