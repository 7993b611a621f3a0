package com.quavafen.wallpaper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 壁纸模块的键值存储 (MMKV 的替代, 存于 SharedPreferences). MMVK.instance 与 MMVK.INSTANCE 是同一个对象
 */
public class MMVK {
    public static final MMVK instance = new MMVK();
    public static final MMVK INSTANCE = instance;

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("wallpaper_mmvk", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
