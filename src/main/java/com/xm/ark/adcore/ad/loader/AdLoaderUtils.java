package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.cache.WaterfallCacheOperate;
import com.xm.ark.adcore.core.AdWorker;

/**
 * 从广告位的缓存中找可替换的广告源
 */
public final class AdLoaderUtils {
    private AdLoaderUtils() {
    }

    private static WaterfallCacheOperate operate(AdWorker worker) {
        ICacheOperate operate = worker == null ? null : worker.getCacheOperate();
        return operate instanceof WaterfallCacheOperate ? (WaterfallCacheOperate) operate : null;
    }

    /** 缓存中最优的广告源; 给出 loader 时先把它放入缓存, take 时从缓存取出 */
    public static AdLoader findLoader(String groupKey, AdWorker worker, AdLoader loader, boolean take) {
        WaterfallCacheOperate operate = operate(worker);
        return operate == null ? null : operate.getOrCreateLoader(groupKey, loader, take);
    }

    /** 缓存中最优的两个广告源 */
    public static AdLoader[] findLoaders(String groupKey, AdWorker worker, AdLoader loader, boolean take, boolean sync) {
        WaterfallCacheOperate operate = operate(worker);
        return operate == null ? new AdLoader[2] : operate.getLoaders(groupKey, loader, take);
    }
}
