/*
 * Logs messages at error level under one shared tag; a null message logs as "null".
 */
package com.brilalix.healthclub.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "healthclub";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
