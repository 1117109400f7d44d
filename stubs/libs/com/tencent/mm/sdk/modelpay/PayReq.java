/* Stand-in for the old WeChat SDK (not served by any registry): only the members this app calls. */
package com.tencent.mm.sdk.modelpay;

/** A WeChat Pay request, filled in from the server's prepay answer. */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
