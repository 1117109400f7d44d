package com.brilalix.healthclub.common.beangson;

import java.util.Date;

/**
 * One entry of a customer's history: a follow-up (typeflag "followup", with createtime, remark
 * and image) or an appointment (typeflag "visitorlog", with orderdate and visit status).
 * The same type is the "visitorview" of a customer list row, the entries of a customer's
 * "visitorviews", and the "visitorview" returned after adding an appointment or a follow-up.
 */
public class VisitorviewBean {
    private String visitid;
    private String typeflag;
    /**
     * "0" = has not come to the club yet.
     */
    private String visitorstatus;
    private String visitorstatusname;
    private String remark;
    private String imgpfilename;
    private Date orderdate;
    private Date createtime;

    public String getVisitid() {
        return visitid;
    }

    public String getTypeflag() {
        return typeflag;
    }

    public String getVisitorstatus() {
        return visitorstatus;
    }

    public String getVisitorstatusname() {
        return visitorstatusname;
    }

    public String getRemark() {
        return remark;
    }

    public String getImgpfilename() {
        return imgpfilename;
    }

    public Date getOrderdate() {
        return orderdate;
    }

    public Date getCreatetime() {
        return createtime;
    }
}
