package com.test.rommatch.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 权限列表页打开次数
 */
public class CounterPrefs {
    private static final String NAME = "rom_permission_counter";
    private static final String KEY = "counter";

    private static SharedPreferences prefs() {
        return RomPermissionManager.getInstance().getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getCounter() {
        return prefs().getInt(KEY, 0);
    }

    public static void increase() {
        prefs().edit().putInt(KEY, getCounter() + 1).apply();
    }
}
