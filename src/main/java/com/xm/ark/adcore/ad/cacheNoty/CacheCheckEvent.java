package com.xm.ark.adcore.ad.cacheNoty;

/**
 * 缓存检查事件
 * <p>
 * 用于发布和订阅缓存状态变化事件，控制缓存监控的开启和关闭
 */
public class CacheCheckEvent {

    /**
     * 是否启用缓存监控
     */
    private final boolean enabled;

    /**
     * 构造函数
     * <p>
     * 创建一个缓存检查事件实例，指定是否启用缓存
     *
     * @param enabled 是否启用缓存监控
     */
    public CacheCheckEvent(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 获取缓存监控是否启用状态
     * <p>
     * enabled 表示是否启用缓存监控功能：
     * - true: 启用
     * - false: 禁用
     *
     * @return 缓存监控是否启用
     */
    public boolean isEnabled() {
        return enabled;
    }
}
