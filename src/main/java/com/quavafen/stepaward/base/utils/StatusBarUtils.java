package com.quavafen.stepaward.base.utils;

import android.app.Activity;

import unnamed.StatusBarHelper;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarHelper.getStatusBarHeight(activity.getResources());
    }
}
