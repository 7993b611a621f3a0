package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringCipher;

public interface BiddingCacheOperate extends ICacheOperate {
    String BIDDING_PREFIX = StringCipher.decrypt("hWZ6S8jC4e0UwYLYUBzY5RwYsVwUGemP3fqPxAF+w1A=");

    AdLoader getBiddingLoader(String code, @Nullable String source, @Nullable String position);

    AdLoader findLoader(String code, @Nullable String source, @Nullable String position);

    AdLoader getOrCreateBiddingLoader(String code, @Nullable String source, @Nullable String position, @Nullable AdLoader defaultLoader, boolean autoAddPool);

    boolean hasBiddingLoader(String code);

    AdLoader[] getBiddingLoaders(String code, @Nullable String source, @Nullable String position, @Nullable AdLoader defaultLoader, boolean autoAddPool);

    void putBiddingLoader(String code, AdLoader loader);

    /**
     * check key is exist
     */
    boolean containsKey(String code, String matcher);
}
