package com.quavafen.stepaward.module.dialog.guide;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 新手指引完成状态
 */
public class GuideRewardUtils {
    private static final String FILE_NAME = "guide_reward";
    private static final String KEY_FINISH = "finish_guide";

    public static boolean isFinishGuide() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_FINISH, false);
    }

    public static void setFinishGuide() {
        Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_FINISH, true).apply();
    }
}
