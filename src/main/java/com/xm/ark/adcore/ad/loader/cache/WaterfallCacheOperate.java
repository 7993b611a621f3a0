package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringCipher;

/**
 * desc   : 请求缓存
 */
public interface WaterfallCacheOperate extends ICacheOperate {
    String CACHE_KEY_PREFIX = StringCipher.decrypt("maiO8rvtfOoyXO7uJI2HE3JXt/8c1LO0WvLjDaGF8T0=");

    void putWaterfallLoader(String code, AdLoader loader);

    AdLoader getWaterfallLoader(String code);

    void putHighEcpmLoader(String code, AdLoader loader);

    AdLoader getOrCreateLoader(String code, @Nullable AdLoader afterLoad, boolean autoAddToCache);

    /**
     * 查看缓存池中是否包含可用的AdLoader
     */
    boolean hasLoader(String code);

    /**
     * 获取一个缓存池中的数据
     *
     * @return null or loader
     */
    AdLoader getLoader(String code);

    AdLoader[] getLoaders(String code, @Nullable AdLoader afterLoad, boolean autoAddPool);
}
