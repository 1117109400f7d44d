/*
 * Carries a payment answer as eight read-only strings, a ret code plus the values passed on to
 * pay. Nothing here builds, signs or checks them.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanPay extends BaseBean {
    private String ret;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String mpackage;
    private String noncestr;
    /**
     * Kept as text, so it is passed on exactly as received with no numeric parsing.
     */
    private String timestamp;
    /**
     * Only read back; this class neither computes nor verifies it.
     */
    private String sign;

    public String getRet() {
        return ret;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getMpackage() {
        return mpackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
