package com.xm.ark.base;

import android.content.Context;

import com.xm.ark.adcore.core.AdSdkInitializer;

/**
 * SDK 取应用上下文的入口
 */
public final class BaseApplicationProxy {
    private BaseApplicationProxy() {
    }

    public static Context getContext() {
        return AdSdkInitializer.getApplication();
    }
}
