/*
 * Request callback with a typed success payload T. Error and no-network cases both receive the
 * VolleyError and a message string.
 */
package com.brilalix.volleykit;

import com.android.volley.VolleyError;

/**
 * @类名描述：VolleyKit请求监听器
 */

public interface RequestJsonListener<T> {

    void requestSuccess(T t);

    void requestError(VolleyError volleyError, String error);

    void noInternet(VolleyError volleyError, String error);
}
