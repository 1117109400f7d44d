/* Stand-in for the old WeChat SDK (not served by any registry): only the members this app calls. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    void detach();

    /** True when the request was handed to WeChat. */
    boolean sendReq(PayReq req);
}
