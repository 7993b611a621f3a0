package com.quavafen.stepaward.base.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.stepaward.push.HuaweiPushInitializer;
import com.obraren.stepaward.push.PushManager;
import com.obraren.tool.bucket.AppConfig;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.router.ToolRouter;
import com.obraren.tool.statistics.CrashReportInitializer;
import com.obraren.tool.web.LaunchHandlerChain;
import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.quavafen.stepaward.module.notify.NotificationHelper;
import com.quavafen.stepaward.module.notify.PushNotifier;
import com.quavafen.wallpaper.realpage.home.ChargeCommonFragment;
import com.quavafen.wallpaper.realpage.home.CheetahHomeFragment;
import com.quavafen.wallpaper.receiver.ChargeReceiver;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.coin.UserService;
import com.xm.ark.support.functions.widget.WidgetApi;

import unnamed.ActivityLifecycleHandler;
import unnamed.AppShortcuts;
import unnamed.ServiceLocator;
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
        // 工具库配置：build() 设置调试开关（FlagHolder）
        new AppConfig.Builder()
                .setActivityClass(LaunchActivity.class)
                .setLogEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .build();
        ARouter.init(this);
        ToolRouter.registerRoutes();
        NetworkClient.initialize(this);
        // 广告 SDK (在 NetworkClient.initialize 之后)
        AdSdkInitializer.init(this, null);
        // 用户服务与设备激活
        UserService.init(this);
        // 主页面会话时长统计
        SessionLifecycleCallbacks.register(this, MAIN_ACTIVITY);
        CrashReportInitializer.initialize(this);
        ActivityLifecycleHandler.init(this);
        UpgradeManager.init(this, null);
        UpgradeManager.checkUpgrade();
        LaunchHandlerChain.initChain(this);
        PushManager.getInstance(this);
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            HuaweiPushInitializer.init(this);
        }
        // 推送列表 (每 15 分钟至多拉取一次) 与通知间隔
        PushNotifier.INSTANCE.fetchIfStale();
        NotificationHelper.INSTANCE.fetchNotificationTime();
        ChargeReceiver.register(this);
        // 228 号 Tab 为壁纸首页, 229/231 为充电页
        ServiceLocator.getInstance().setTabFactories(CheetahHomeFragment::new, ChargeCommonFragment::new, null);
        AppShortcuts.INSTANCE.refreshShortcuts(this);
        // 桌面小部件: 无自定义视图生成器, 使用 sdk 默认布局
        WidgetApi.prepare(this, null);
    }
}
