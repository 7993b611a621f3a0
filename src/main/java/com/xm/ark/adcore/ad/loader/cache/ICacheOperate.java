package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.IntDef;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface ICacheOperate {
    @IntDef({CacheType.typeWaterfall, CacheType.typeBidding})
    @Retention(RetentionPolicy.SOURCE)
    @interface CacheType {
        /**
         * 瀑布流策略
         */
        int typeWaterfall = 0;

        /**
         * bidding策略
         */
        int typeBidding = 1;
    }

    String dumpPool(String code);

    Set<CacheEntry> getEntries(String code);

    Collection<? extends SortedSet<CacheEntry>> getAllEntries();

    /**
     * 设置缓存
     */
    void putCache(String code, AdLoader loader);

    AdLoader getCachedLoader(String code, String source, @CacheType int type);

    /**
     * 合并缓存数据
     */
    void mergeEntries(String code, ICacheOperate operate);
}
