package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

import com.obraren.step_obraren.StringCipher;

public class AppPrefs {
    public static final String PREFS_NAME = StringCipher.decode("D37yK9Jk8pVGrroQuE4B9w==");

    private static SharedPreferences getPrefs() {
        SharedPreferences prefs = Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return prefs;
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        boolean flag = getPrefs().getBoolean(key, defaultValue);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return flag;
    }

    public static void putBoolean2(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
        if (Build.BRAND.equals("noah")) {
            for (int i = 0; i < 10; i++) {

            }
        }
    }

    public static long getLong2(String key) {
        long flag = getPrefs().getLong(key, 0);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return flag;
    }

    public static void putLong2(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static int getInt2(String key, int defaultValue) {
        int flag = getPrefs().getInt(key, defaultValue);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return flag;
    }

    public static void putInt2(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
