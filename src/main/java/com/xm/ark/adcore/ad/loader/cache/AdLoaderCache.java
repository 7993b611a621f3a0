package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringCipher;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdLoaderCache extends AdLoaderCache2 implements WaterfallCacheOperate {

    public AdLoaderCache() {
        super();
        cachePrefix += StringCipher.decrypt("HoybdLKrpItdLPFf1G65wxylsL9YQ3r8W+xcmjvEYlc=");
    }

    public AdLoaderCache(String s) {
        super(s);
    }

    @Override
    public String dumpPool(String code) {
        String key = CACHE_KEY_PREFIX + code;
        StringBuilder sb = new StringBuilder(StringCipher.decrypt("j7xUt2uVl0V9mNDXJVerCexdo9dpcDoDRMh+fBjOD+Q="));
        NavigableSet<CacheEntry> treeSet = pool.get(key);
        if (treeSet != null) {
            sb.append(StringCipher.decrypt("I1zCV/POz5UXXcOG02aD2g==")).append(key).append(StringCipher.decrypt("zMi8HkX1gHfxewpXAOOZqQ=="));
            for (CacheEntry e : treeSet) {
                sb.append(e.loader.getPositionId()).append(StringCipher.decrypt("zMi8HkX1gHfxewpXAOOZqQ=="));
            }
        }
        return sb.toString();
    }

    /**
     * 获取池子中的数据
     */
    @Override
    public Set<CacheEntry> getEntries(String code) {
        return findEntries(CACHE_KEY_PREFIX + code);
    }

    @Override
    public void putWaterfallLoader(String code, AdLoader loader) {
        storeLoader(CACHE_KEY_PREFIX + code, loader);
    }

    @Override
    public AdLoader getWaterfallLoader(String code) {
        return fetchLoader(CACHE_KEY_PREFIX + code);
    }

    @Override
    public void putCache(String code, AdLoader loader) {
        putHighEcpmLoader(code, loader);
    }

    @Override
    public void putHighEcpmLoader(String code, AdLoader loader) {
        loader.setHighEcpmPoolCache();

        storeHighEcpmLoader(CACHE_KEY_PREFIX + code, loader);
    }

    @Override
    public AdLoader getOrCreateLoader(String code, @Nullable AdLoader loader, boolean needFetch) {
        boolean fetchHighEcpm = true;
        return resolveLoader(CACHE_KEY_PREFIX + code, fetchHighEcpm, loader, needFetch);
    }

    @Override
    public AdLoader getCachedLoader(String code, String source, @CacheType int type) {
        return findCachedLoader(CACHE_KEY_PREFIX + code, source, type);
    }

    @Override
    public boolean hasLoader(String code) {
        return containsLoader(CACHE_KEY_PREFIX + code);
    }

    @Override
    public AdLoader getLoader(String code) {
        return getOrCreateLoader(code, null, false);
    }

    @Override
    public AdLoader[] getLoaders(String code, @Nullable AdLoader loader, boolean needFetch) {
        final boolean sync = true;
        final String position = null;
        final String source = null;
        return fetchLoaders(CACHE_KEY_PREFIX + code, sync, source, position, loader, needFetch);
    }

    @Override
    public void mergeEntries(String code, ICacheOperate operate) {
        mergeInto(CACHE_KEY_PREFIX + code, operate.getEntries(code));
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getAllEntries() {
        return allEntries();
    }
}
