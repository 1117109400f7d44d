package com.brilalix.healthclub.utils;

import android.widget.Toast;

import com.brilalix.healthclub.App;

/**
 * Toasts shown with the application context, so callers need no Context.
 */
public class ToastUtil {

    public static void showToastShort(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
