package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderCache2;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 正在加载的虚拟广告位: 同一虚拟广告位同时只由一个 AdWorker 预加载
 */
public final class AdWorkerRegistry {
    private static final AdWorkerRegistry INSTANCE = new AdWorkerRegistry();
    private final Map<String, AdWorker> loadingPositions = new ConcurrentHashMap<>();

    public static AdWorkerRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * @return true 表示已有其它 AdWorker 在加载该虚拟广告位; 否则登记本 worker
     */
    public synchronized boolean hasPositionState(String vAdPosId, AdWorker worker) {
        AdWorker current = loadingPositions.get(vAdPosId);
        if (current != null && current != worker) {
            return true;
        }
        loadingPositions.put(vAdPosId, worker);
        return false;
    }

    public synchronized void removePositionState(AdWorker worker) {
        for (Iterator<AdWorker> it = loadingPositions.values().iterator(); it.hasNext(); ) {
            if (it.next() == worker) {
                it.remove();
            }
        }
    }

    /** worker 当前的广告源是否还在缓存池中 */
    public boolean isLoaderInCache(AdWorker worker) {
        AdLoader loader = worker.getCurrentLoader();
        return loader != null && (AdLoaderCache2.getNormalCache().contains(loader)
                || AdLoaderCache2.getHighEcpmCache().contains(loader)
                || AdLoaderCache2.getShareCache().contains(loader));
    }
}
