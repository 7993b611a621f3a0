package com.quavafen.stepaward.base.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.statistics.CrashReportInitializer;

import unnamed.ActivityLifecycleHandler;
import unnamed.UpgradeManager;

/**
 * 应用入口: 按代码需要的顺序初始化各模块
 */
public class CommonApp extends Application {
    private static CommonApp instance;

    public static CommonApp getInstance() {
        return instance;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        NetworkClient.initialize(this);
        CrashReportInitializer.initialize(this);
        ActivityLifecycleHandler.init(this);
        UpgradeManager.init(this, null);
        UpgradeManager.checkUpgrade();
    }
}
