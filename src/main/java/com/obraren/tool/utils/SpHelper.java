package com.obraren.tool.utils;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 键值存储 (SharedPreferences); SpUtils 是它的另一个名字
 */
public class SpHelper {
    private static final String NAME = "sp_helper";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(NAME, 0);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
