package com.brilalix.healthclub.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilalix.healthclub.App;

/**
 * App-wide settings in one SharedPreferences file (signed-in user's memid/userId, chosen card,
 * club, default pay type and the like).
 */
public class SPUtils {

    private static final String FILE_NAME = "healthclub_sp";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored value, or "" when there is none
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
