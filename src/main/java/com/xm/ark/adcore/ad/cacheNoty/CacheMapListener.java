package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.ad.loader.cache.CacheEntry;

import java.util.HashMap;

/**
 * 缓存地图监听器
 * <p>
 * 用于监听缓存地图的变化，主要用于通知缓存完成事件
 */
interface CacheMapListener {

    /**
     * 缓存地图加载完成回调
     * <p>
     * 当缓存地图中的缓存项发生变化时回调此方法
     *
     * @param cacheMap 缓存地图，包含当前所有缓存项信息
     */
    void onCacheMapLoaded(HashMap<Integer, CacheEntry> cacheMap);
}
