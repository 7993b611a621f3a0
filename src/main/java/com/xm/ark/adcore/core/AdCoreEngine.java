package com.xm.ark.adcore.core;

/**
 * 广告引擎: 随 SDK 初始化启动广告配置, 配置更新后重新初始化
 */
public final class AdCoreEngine {
    private static AdCoreEngine instance;
    private SceneAdParams params;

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
    }

    /** 广告源配置更新后重新初始化 */
    public void reinit() {
    }

    /** 刷新广告配置 */
    public void refresh() {
    }
}
