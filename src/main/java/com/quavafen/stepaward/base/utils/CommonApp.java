package com.quavafen.stepaward.base.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.stepaward.push.HuaweiPushInitializer;
import com.obraren.tool.bucket.AppConfig;
import com.obraren.tool.network.NetworkClient;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.obraren.tool.statistics.CrashReportInitializer;
import com.obraren.tool.web.LaunchHandlerChain;
import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.quavafen.wallpaper.receiver.ChargeReceiver;

import unnamed.ActivityLifecycleHandler;
import unnamed.AppShortcuts;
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
        // 工具库配置：build() 设置调试开关（FlagHolder）
        new AppConfig.Builder()
                .setActivityClass(LaunchActivity.class)
                .setLogEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .build();
        MMKV.initialize(this);
        ARouter.init(this);
        NetworkClient.initialize(this);
        // 广告 SDK (在 NetworkClient.initialize 之后)
        AdSdkInitializer.init(this, null);
        CrashReportInitializer.initialize(this);
        ActivityLifecycleHandler.init(this);
        UpgradeManager.init(this, null);
        UpgradeManager.checkUpgrade();
        LaunchHandlerChain.initChain(this);
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            HuaweiPushInitializer.init(this);
        }
        ChargeReceiver.register(this);
        AppShortcuts.INSTANCE.refreshShortcuts(this);
    }
}
