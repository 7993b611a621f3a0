package com.quavafen.stepaward.business.utils;

import android.os.Build;
import android.text.TextUtils;

import com.obraren.tool.utils.FlagHolder;

/**
 * 调试日志工具类
 */
public class DebugLogger {

    public static final boolean enabled = FlagHolder.getEnabledFlag();

    public static void logInfo(String tag, String message) {
        if (enabled && isNotEmpty(message)) {
        }
        if (Build.BRAND.equals("noah")) {
            for (int i = 0; i < 10; i++) {

            }
        }
    }

    private static boolean isNotEmpty(String message) {
        boolean notEmpty = !TextUtils.isEmpty(message);
        if (Build.BRAND.equals("noah")) {
            for (int i = 0; i < 10; i++) {

            }
        }
        return notEmpty;
    }

    public static void logWarn(String tag, String message) {
        if (enabled && isNotEmpty(message)) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void logDebug(String tag, String message) {
        if (enabled && isNotEmpty(message)) {
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void logError(String tag, String message) {
        if (enabled && isNotEmpty(message)) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
