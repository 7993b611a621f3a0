package com.xm.ark.adcore.ad.loader;

/**
 * 竞价组的 eCPM 策略开关. 配置中没有下发策略, 使用标准策略, 不设阈值.
 */
public final class AdConfig2 {
    private AdConfig2() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isStandardStrategy() {
        return true;
    }

    public static boolean isBlockLowEcpmStrategy() {
        return false;
    }

    public static boolean isAlternateStrategy() {
        return false;
    }

    public static boolean isAllowHighEcpmStrategy() {
        return false;
    }

    public static Double getBlockBelowEcpm() {
        return null;
    }

    public static Double getAllowHighestEcpm() {
        return null;
    }
}
