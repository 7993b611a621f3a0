package com.obraren.tool.utils;

/**
 * 应用是否在前台（由 ActivityLifecycleHandler 维护）
 */
public class ForegroundUtils {

    private static volatile boolean foreground;

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public static boolean isForeground() {
        return foreground;
    }
}
