package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.ad.loader.cache.AdLoaderCache2;
import com.xm.ark.adcore.ad.loader.cache.CacheEntry;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;

import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;

/**
 * 扫描缓存池: 按广告类型找出尚未通知过, eCPM 达到高价配置的最优缓存广告
 */
public class CacheRefresher {
    private final CacheMapListener listener;

    public CacheRefresher(CacheMapListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        GlobalConfigBean config = AdConfigCache.getGlobalConfig();
        List<GlobalConfigBean.EcpmPosition> fields = config == null || config.adFrequencyConfig == null
                ? null : config.adFrequencyConfig.highPriceUnShowRecycleFields;
        HashMap<Integer, CacheEntry> best = new HashMap<>();
        if (fields != null) {
            scan(AdLoaderCache2.getNormalCache().getAllEntries(), fields, best);
            scan(AdLoaderCache2.getHighEcpmCache().getAllEntries(), fields, best);
        }
        listener.onCacheMapLoaded(best);
    }

    private static void scan(Iterable<? extends SortedSet<CacheEntry>> pools, List<GlobalConfigBean.EcpmPosition> fields,
                             HashMap<Integer, CacheEntry> best) {
        long now = System.currentTimeMillis();
        for (SortedSet<CacheEntry> set : pools) {
            for (CacheEntry entry : set) {
                if (entry.isNotified() || entry.loader.isHasTransferShow() || entry.isExpired(now)) {
                    continue;
                }
                int type = entry.loader.getPositionType();
                Double threshold = thresholdOf(fields, type);
                if (threshold == null || entry.loader.getEcpm() < threshold) {
                    continue;
                }
                CacheEntry current = best.get(type);
                if (current == null || current.loader.getEcpm() < entry.loader.getEcpm()) {
                    best.put(type, entry);
                }
            }
        }
    }

    private static Double thresholdOf(List<GlobalConfigBean.EcpmPosition> fields, int positionType) {
        for (GlobalConfigBean.EcpmPosition field : fields) {
            if (field.positionType == positionType) {
                return field.ecpm;
            }
        }
        return null;
    }
}
