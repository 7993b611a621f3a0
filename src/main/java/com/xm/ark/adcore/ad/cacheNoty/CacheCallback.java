package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.global.AdPositionType;

/**
 * 缓存回调接口
 * <p>
 * 用于监听广告缓存完成事件。当广告缓存完成后会通过此接口通知监听者。
 * 使用示例：
 * <pre>
 *     AdCacheMonitor.register(this, (positionType, ecpm, cacheTime) -&gt; {
 *         // 处理缓存完成事件
 *     });
 * </pre>
 */
public interface CacheCallback {
    /**
     * 广告位就绪回调
     * <p>
     * 当广告位缓存完成时回调此方法
     *
     * @param positionType 广告位类型
     * @param ecpm         广告的 eCPM 值
     * @param cacheTime    缓存时间
     */
    void onPositionReady(@AdPositionType int positionType, double ecpm, long cacheTime);
}
