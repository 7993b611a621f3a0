package com.quavafen.stepaward.module.main.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 主界面本地缓存: Tab JSON, 弹窗配置, 返回键标记, 新用户标记
 */
public class MainCacheDataModel {
    private static final String FILE_NAME = "main_cache_data";
    private static final String KEY_TABS = "tabs_json";
    private static final String KEY_POP_UPS = "pop_ups";
    private static final String KEY_POP_UPS_NUM = "pop_ups_num";
    private static final String KEY_CACHE_FLAG = "cache_flag";
    private static final String KEY_NEW_USER = "new_user";

    private final SharedPreferences prefs;

    public MainCacheDataModel(Context context) {
        prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void savePopUpsConfig(boolean popUps, int num) {
        prefs.edit().putBoolean(KEY_POP_UPS, popUps).putInt(KEY_POP_UPS_NUM, num).apply();
    }

    public boolean getCacheFlag() {
        return prefs.getBoolean(KEY_CACHE_FLAG, false);
    }

    public void saveCacheFlag() {
        prefs.edit().putBoolean(KEY_CACHE_FLAG, true).apply();
    }

    public void saveTabsJson(String json) {
        prefs.edit().putString(KEY_TABS, json).apply();
    }

    public String getTabsJson() {
        return prefs.getString(KEY_TABS, null);
    }

    public boolean isNewUser() {
        return prefs.getBoolean(KEY_NEW_USER, true);
    }

    public void setNewUser(boolean newUser) {
        prefs.edit().putBoolean(KEY_NEW_USER, newUser).apply();
    }
}
