/*
 * Mutable holder that the customer screens fill field by field. Each setter stores its argument as
 * given, with no trimming or checks, so null and empty text are kept.
 */
package com.brilalix.healthclub.common.beangson;

/**
 * The customer being added or edited, as the customer screens hold it (not JSON).
 */
public class CustomerBean {
    /**
     * Not validated here; an empty or malformed phone passes through.
     */
    private String name;
    private String phone;
    /**
     * Free text; may be null when never set.
     */
    private String wx;
    /**
     * "1" = male, "0" = female, "" = unknown.
     */
    private String sex;
    /**
     * "inner", "outer" or "natural".
     */
    private String type;
    private String remark;
    /**
     * Image file name as text; nothing here checks that the file exists.
     */
    private String imgsfilename;
    private String imgpfilename;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Accepts any string; only the three codes above carry meaning, and nothing here rejects
     * others.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getType() {
        return type;
    }

    /**
     * Accepts any string; values outside the three listed are stored unchanged.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImgsfilename() {
        return imgsfilename;
    }

    public void setImgsfilename(String imgsfilename) {
        this.imgsfilename = imgsfilename;
    }

    public void setImgpfilename(String imgpfilename) {
        this.imgpfilename = imgpfilename;
    }
}
