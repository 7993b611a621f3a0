package com.obraren.tool.utils;

/**
 * 调试/日志开关（AppConfig.build 设置）
 */
public class FlagHolder {

    private static volatile boolean enabled;

    public static void setEnabledFlag(boolean flag) {
        enabled = flag;
    }

    public static boolean getEnabledFlag() {
        return enabled;
    }

    public static boolean isDebug() {
        return getEnabledFlag();
    }
}
