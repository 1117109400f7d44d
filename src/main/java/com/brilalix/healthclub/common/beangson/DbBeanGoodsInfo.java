/*
 * Holds one goods entry as flat fields: an id and userid, a goods id, name, price and count, a
 * club id and name, a bigType, a remark, and integralpay and ycoinpay as text. It has no BaseBean
 * parent and no logic, and every setter stores what it is given.
 */
package com.brilalix.healthclub.common.beangson;

public class DbBeanGoodsInfo {
    private String id;
    private String userid;
    private String goodsid;
    private String goodsname;
    /**
     * goodsprice is a double, so a total such as goodsprice * count carries binary rounding. For
     * example, a price of 0.1 with a count of 3 gives 0.30000000000000004 until it is formatted.
     */
    private double goodsprice;
    /**
     * The setter accepts any int, including 0 or negative values, and a new object starts at 0.
     */
    private int count;
    private String imgpfilename;
    private String clubid;
    private String clubname;
    /**
     * bigType is free text, and nothing here limits which values it may hold.
     */
    private String bigType;
    private String remark;
    /**
     * integralpay and ycoinpay are Strings, as in BeanPayInfo, so arithmetic needs parsing first.
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on
     * non-numeric text.
     */
    private String integralpay;
    private String ycoinpay;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getImgpfilename() {
        return imgpfilename;
    }

    public void setImgpfilename(String imgpfilename) {
        this.imgpfilename = imgpfilename;
    }

    public String getClubname() {
        return clubname;
    }

    public void setClubname(String clubname) {
        this.clubname = clubname;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public double getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(double goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getClubid() {
        return clubid;
    }

    public void setClubid(String clubid) {
        this.clubid = clubid;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntegralpay() {
        return this.integralpay;
    }

    public void setIntegralpay(String integralpay) {
        this.integralpay = integralpay;
    }

    public String getBigType() {
        return this.bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getYcoinpay() {
        return this.ycoinpay;
    }

    public void setYcoinpay(String ycoinpay) {
        this.ycoinpay = ycoinpay;
    }
}
