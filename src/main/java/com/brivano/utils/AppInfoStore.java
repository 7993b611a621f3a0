/*
 * Keeps a few flags and battery figures in the private app_info_shared_file preferences, behind a
 * lazily created singleton. The first time initRandomDataOnce runs, it fills the remaining-years
 * and health-percentage values with random numbers. Until then the getters return defaults of 36
 * and 90.
 */
package com.brivano.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public class AppInfoStore {

    private static AppInfoStore instance;

    /**
     * Static and assigned by the constructor, so it comes from the context given to the first
     * getInstance call; contexts passed later are ignored.
     */
    private static SharedPreferences preferences;

    private AppInfoStore(Context context) {
        preferences = context.getSharedPreferences("app_info_shared_file", Context.MODE_PRIVATE);
    }

    /**
     * nextInt(13) + 24 gives 24 to 36 for the years value, and nextInt(6) + 87 gives 87 to 92 for
     * the health percentage.
     */
    private int randomValue(boolean isBatteryRemainYears) {
        if (isBatteryRemainYears)
            return new Random().nextInt(13) + 24;
        return new Random().nextInt(6) + 87;
    }

    public static AppInfoStore getInstance(Context context) {
        if (instance == null)
            instance = new AppInfoStore(context);
        return instance;
    }

    public void markBatteryTipAnimShown() {
        preferences.edit().putBoolean("has_show_battery_tip_btn_anim", true).apply();
    }

    public int getBatteryHealthPercentage() {
        return preferences.getInt("battery_health_percentage", 90);
    }

    public void markEvaluationDone() {
        preferences.edit().putBoolean("has_evaluation_result", true).apply();
    }

    public boolean hasEvaluationResult() {
        return preferences.getBoolean("has_evaluation_result", false);
    }

    public void initRandomDataOnce() {
        // The guard flag is written in the same edit as the values, so the values are generated
        // once and kept across launches.
        if (!preferences.getBoolean("has_init_random_data_before", false)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("has_init_random_data_before", true);
            editor.putInt("battery_remain_years_cache", randomValue(true));
            editor.putInt("battery_health_percentage", randomValue(false));
            editor.apply();
        }
    }

    public int getBatteryRemainYears() {
        return preferences.getInt("battery_remain_years_cache", 36);
    }

    public boolean isBatteryTipAnimShown() {
        return preferences.getBoolean("has_show_battery_tip_btn_anim", false);
    }

}
