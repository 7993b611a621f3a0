package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 已加载广告源的缓存池: 每个键一组按 eCPM 排序的广告源, 过期或已展示的自动剔除.
 * 全局三个池: 普通缓存, 高价缓存, 共享缓存 (同类型广告位之间共用).
 */
public class AdLoaderCache2 {
    private static final AdLoaderCache NORMAL = new AdLoaderCache();
    private static final AdLoaderCache HIGH_ECPM = new AdLoaderCache("high_ecpm_");
    private static final AdLoaderCache SHARE = new AdLoaderCache("share_");

    protected String cachePrefix;
    protected final Map<String, NavigableSet<CacheEntry>> pool = new ConcurrentHashMap<>();

    public AdLoaderCache2() {
        this.cachePrefix = "";
    }

    public AdLoaderCache2(String prefix) {
        this.cachePrefix = prefix;
    }

    public static AdLoaderCache getInstance() {
        return NORMAL;
    }

    public static AdLoaderCache getNormalCache() {
        return NORMAL;
    }

    public static AdLoaderCache getHighEcpmCache() {
        return HIGH_ECPM;
    }

    public static AdLoaderCache getShareCache() {
        return SHARE;
    }

    /** 一个广告位自己的缓存操作, 加载完成后合并进全局池 */
    public static ICacheOperate getNormalOperate(String cacheKey) {
        return new AdLoaderCache(cacheKey);
    }

    public static ICacheOperate getHighEcpmOperate(String cacheKey) {
        return new AdLoaderCache(cacheKey);
    }

    private NavigableSet<CacheEntry> entries(String key, boolean create) {
        NavigableSet<CacheEntry> set = pool.get(key);
        if (set == null && create) {
            set = new ConcurrentSkipListSet<>();
            NavigableSet<CacheEntry> old = ((ConcurrentHashMap<String, NavigableSet<CacheEntry>>) pool).putIfAbsent(key, set);
            if (old != null) {
                set = old;
            }
        }
        return set;
    }

    /** 剔除过期与已展示的项, 返回其余项 (按 eCPM 从高到低) */
    private List<CacheEntry> valid(String key) {
        NavigableSet<CacheEntry> set = entries(key, false);
        if (set == null) {
            return Collections.emptyList();
        }
        long now = System.currentTimeMillis();
        List<CacheEntry> result = new ArrayList<>();
        for (Iterator<CacheEntry> it = set.iterator(); it.hasNext(); ) {
            CacheEntry e = it.next();
            if (e.loader.isHasTransferShow() || e.isExpired(now)) {
                it.remove();
            } else {
                result.add(e);
            }
        }
        return result;
    }

    protected Set<CacheEntry> findEntries(String key) {
        NavigableSet<CacheEntry> set = entries(key, false);
        return set == null ? Collections.emptySet() : set;
    }

    public void storeLoader(String key, AdLoader loader) {
        if (loader == null) {
            return;
        }
        NavigableSet<CacheEntry> set = entries(key, true);
        for (CacheEntry e : set) {
            if (e.loader == loader) {
                return;
            }
        }
        set.add(new CacheEntry(loader));
    }

    protected void storeHighEcpmLoader(String key, AdLoader loader) {
        storeLoader(key, loader);
    }

    /** 放入高价池 */
    public void putLoader(String key, AdLoader loader) {
        loader.setHighEcpmPoolCache();
        storeLoader(key, loader);
    }

    /** 最优的可用广告源, 不取出 */
    public AdLoader peekLoader(String key) {
        List<CacheEntry> list = valid(key);
        return list.isEmpty() ? null : list.get(0).loader;
    }

    public AdLoader fetchLoader(String key) {
        return peekLoader(key);
    }

    /** 取出最优的可用广告源 */
    public AdLoader takeLoader(String key) {
        List<CacheEntry> list = valid(key);
        if (list.isEmpty()) {
            return null;
        }
        CacheEntry best = list.get(0);
        entries(key, true).remove(best);
        return best.loader;
    }

    public AdLoader takeHighEcpmLoader(String key) {
        return takeLoader(key);
    }

    /** 按广告位缓存标识查找 (分层组用) */
    public AdLoader peekLoader(String positionId, int adType, String cacheTag) {
        return peekLoader(cacheTag);
    }

    public AdLoader takeLoader(String positionId, int adType, String cacheTag) {
        return takeLoader(cacheTag);
    }

    protected AdLoader resolveLoader(String key, boolean fetchHighEcpm, AdLoader loader, boolean needFetch) {
        if (loader != null) {
            storeLoader(key, loader);
        }
        return needFetch ? takeLoader(key) : peekLoader(key);
    }

    /** 按广告源与竞价类型查找 */
    protected AdLoader findCachedLoader(String key, String source, int type) {
        for (CacheEntry e : valid(key)) {
            boolean bidding = e.loader.isBiddingMode();
            boolean typeMatch = (type == ICacheOperate.CacheType.typeBidding) == bidding;
            boolean sourceMatch = source == null || source.equals(e.loader.getSource() == null ? null : e.loader.getSource().getSourceType());
            if (typeMatch && sourceMatch) {
                return e.loader;
            }
        }
        return null;
    }

    protected boolean containsLoader(String key) {
        return !valid(key).isEmpty();
    }

    /** 最优的两个广告源 (按广告源与广告位过滤), needFetch 时从池中取出 */
    protected AdLoader[] fetchLoaders(String key, boolean sync, String source, String position, AdLoader loader, boolean needFetch) {
        if (loader != null) {
            storeLoader(key, loader);
        }
        AdLoader[] result = new AdLoader[2];
        int n = 0;
        for (CacheEntry e : valid(key)) {
            if (source != null && (e.loader.getSource() == null || !source.equals(e.loader.getSource().getSourceType()))) {
                continue;
            }
            if (position != null && !position.equals(e.loader.getPositionId())) {
                continue;
            }
            result[n++] = e.loader;
            if (needFetch) {
                entries(key, true).remove(e);
            }
            if (n == result.length) {
                break;
            }
        }
        return result;
    }

    protected void mergeInto(String key, Set<CacheEntry> others) {
        if (others == null || others.isEmpty()) {
            return;
        }
        for (CacheEntry e : others) {
            storeLoader(key, e.loader);
        }
    }

    protected Collection<? extends NavigableSet<CacheEntry>> allEntries() {
        return pool.values();
    }

    public boolean contains(AdLoader loader) {
        for (NavigableSet<CacheEntry> set : pool.values()) {
            for (CacheEntry e : set) {
                if (e.loader == loader) {
                    return true;
                }
            }
        }
        return false;
    }

    public void clearPool(String key) {
        pool.remove(key);
    }

    // ---- 共享缓存: 同类型的广告位共用已加载的广告源 ----

    public AdLoader findShareLoader(String shareKey, String adPosId, String vAdPosId) {
        return peekLoader(shareKey);
    }

    public boolean hasShareLoader(String cacheKey, String shareKey) {
        return containsLoader(shareKey);
    }

    public AdLoader takeShareLoader(String shareKey, String adPosId, String vAdPosId) {
        AdLoader loader = takeLoader(shareKey);
        if (loader != null) {
            loader.setAdCodeSharePoolCache();
        }
        return loader;
    }
}
