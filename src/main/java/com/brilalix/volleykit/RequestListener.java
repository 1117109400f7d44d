/*
 * Same three-outcome request callback, except success delivers the response as a plain String.
 */
package com.brilalix.volleykit;

import com.android.volley.VolleyError;

/**
 * @类名描述：VolleyKit请求监听器
 */

public interface RequestListener {

    void requestSuccess(String t);

    void requestError(VolleyError volleyError, String error);

    void noInternet(VolleyError volleyError, String error);
}
