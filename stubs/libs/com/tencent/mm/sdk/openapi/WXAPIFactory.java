/* Stand-in for the old WeChat SDK (not served by any registry): only the members this app calls; it never pays. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * No WeChat client or SDK is present: registerApp and sendReq answer false (nothing registered,
 * nothing handed on), detach does nothing, and no payment result is ever reported.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public void detach() {
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
