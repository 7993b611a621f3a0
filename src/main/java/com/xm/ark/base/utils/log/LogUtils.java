package com.xm.ark.base.utils.log;

import com.xm.ark.adcore.core.AdSdkInitializer;

/**
 * 日志开关: 调试模式下开启
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static boolean isLogEnable() {
        return AdSdkInitializer.isDebug();
    }
}
