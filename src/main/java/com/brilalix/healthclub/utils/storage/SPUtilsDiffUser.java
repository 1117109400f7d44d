package com.brilalix.healthclub.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilalix.healthclub.App;

/**
 * Per-user settings: every key is stored under the signed-in user's memid (SPUtils "memid"), so
 * each user who signs in on the device keeps their own values.
 */
public class SPUtilsDiffUser {

    private static final String FILE_NAME = "healthclub_sp_user";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String userKey(String key) {
        return SPUtils.getString("memid") + "_" + key;
    }

    /**
     * @return the signed-in user's value, or "" when there is none
     */
    public static String getString(String key) {
        return sp().getString(userKey(key), "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(userKey(key), value).apply();
    }
}
