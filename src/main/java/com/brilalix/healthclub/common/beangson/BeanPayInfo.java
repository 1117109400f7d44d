/*
 * Groups eight values with no logic and no BaseBean parent: text for a message flag and content,
 * info content, club id, integralpay, ycoinpay and token, plus one numeric total.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanPayInfo {

    private String infoContent;
    private String clubid;
    /**
     * msgFlag is raw text, and any check against expected flag values is left to callers.
     */
    private String msgFlag;
    private String integralpay;
    private String ycoinpay;
    private String token;
    private String msgContent;
    /**
     * Unlike integralpay and ycoinpay, which are Strings, ycointotal is a primitive double, so it
     * reads 0.0 rather than null when never set.
     */
    private double ycointotal;

    public double getYcointotal() {
        return ycointotal;
    }

    public void setYcointotal(double ycointotal) {
        this.ycointotal = ycointotal;
    }

    public String getMsgFlag() {
        return msgFlag;
    }

    public void setMsgFlag(String msgFlag) {
        this.msgFlag = msgFlag;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getClubid() {
        return clubid;
    }

    public void setClubid(String clubid) {
        this.clubid = clubid;
    }

    public String getIntegralpay() {
        return integralpay;
    }

    public void setIntegralpay(String integralpay) {
        this.integralpay = integralpay;
    }

    public String getYcoinpay() {
        return ycoinpay;
    }

    public void setYcoinpay(String ycoinpay) {
        this.ycoinpay = ycoinpay;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
