package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.cacheNoty.AdCacheMonitor;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;

/**
 * 广告引擎: 随 SDK 初始化载入广告配置, 拉取全局配置, 启动高价缓存监控
 */
public final class AdCoreEngine {
    private static AdCoreEngine instance;
    private SceneAdParams params;
    private AdCacheMonitor cacheMonitor;

    private AdCoreEngine(SceneAdParams params) {
        this.params = params;
    }

    public static synchronized AdCoreEngine getInstance() {
        return getInstance(AdSdkInitializer.getSceneParams());
    }

    public static synchronized AdCoreEngine getInstance(SceneAdParams params) {
        if (instance == null) {
            instance = new AdCoreEngine(params);
        } else if (params != null) {
            instance.params = params;
        }
        return instance;
    }

    void init() {
        AdConfigManager.getInstance().init();
        AdConfigManager.getInstance().refreshConfig();
        if (cacheMonitor == null) {
            cacheMonitor = new AdCacheMonitor();
            cacheMonitor.startMonitoring();
        }
    }

    /** 广告源配置更新后: 按新的全局配置决定是否开始高价缓存监控 */
    public void reinit() {
        if (cacheMonitor != null) {
            cacheMonitor.tryStartCaching();
        }
    }

    /** 刷新广告配置 */
    public void refresh() {
        AdConfigManager.getInstance().refreshConfig();
    }
}
