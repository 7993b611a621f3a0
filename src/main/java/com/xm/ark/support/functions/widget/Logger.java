package com.xm.ark.support.functions.widget;

import com.xm.ark.adcore.core.AdSdkInitializer;

/**
 * <p>log输出日志。</p>
 *
 */

class Logger {

    static void logInfo(String tag, String msg) {
        AdSdkInitializer.isDebug();
    }

    static void logWarning(String tag, String msg) {
        AdSdkInitializer.isDebug();
    }
}
