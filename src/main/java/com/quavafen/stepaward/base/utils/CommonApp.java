package com.quavafen.stepaward.base.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.NetworkClient;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.coin.UserService;
import com.xm.ark.support.functions.widget.WidgetApi;

import unnamed.ActivityLifecycleHandler;
import unnamed.SessionLifecycleCallbacks;
import unnamed.UpgradeManager;

/**
 * 应用入口: 按代码需要的顺序初始化各模块
 */
public class CommonApp extends Application {
    private static CommonApp instance;
    static final String MAIN_ACTIVITY = "com.quavafen.stepaward.module.main.MainActivity";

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
        MMKV.initialize(this);
        NetworkClient.initialize(this);
        // 广告 SDK (在 NetworkClient.initialize 之后)
        AdSdkInitializer.init(this, null);
        // 用户服务与设备激活
        UserService.init(this);
        // 主页面会话时长统计
        SessionLifecycleCallbacks.register(this, MAIN_ACTIVITY);
        ActivityLifecycleHandler.init(this);
        UpgradeManager.init(this, null);
        UpgradeManager.checkUpgrade();
        // 桌面小部件: 无自定义视图生成器, 使用 sdk 默认布局
        WidgetApi.prepare(this, null);
    }
}
