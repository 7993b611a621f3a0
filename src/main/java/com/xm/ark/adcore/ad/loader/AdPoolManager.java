package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.loader.cache.AdLoaderCache2;

/**
 * 高价缓存池管理
 */
public final class AdPoolManager {
    private static final AdPoolManager INSTANCE = new AdPoolManager();

    public static AdPoolManager getInstance() {
        return INSTANCE;
    }

    public void clearPool(String key) {
        AdLoaderCache2.getHighEcpmCache().clearPool(key);
    }
}
