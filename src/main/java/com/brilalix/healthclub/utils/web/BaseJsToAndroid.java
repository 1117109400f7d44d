package com.brilalix.healthclub.utils.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.brilalix.healthclub.ui.activity.MyBespeakActivity;

/**
 * Base of the JavaScript bridges given to the app's web pages (WebView.addJavascriptInterface).
 * Screens extend it and override what their page needs.
 */
public class BaseJsToAndroid {

    protected Context mContext;

    public BaseJsToAndroid(Context context) {
        mContext = context;
    }

    /**
     * 回到约课列表: opens the member's bookings.
     */
    @JavascriptInterface
    public void gotoBespeakList() {
        mContext.startActivity(new Intent(mContext, MyBespeakActivity.class));
    }
}
