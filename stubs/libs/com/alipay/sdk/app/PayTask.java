/* Stand-in for the Alipay SDK (not served by any registry): only the members this app calls; it never pays. */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * No Alipay client or SDK is present, so every payment ends as cancelled by the user
 * (resultStatus 6001); nothing is ever paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocking; call off the main thread. Always answers "user cancelled". */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={user cancelled};result={}";
    }
}
