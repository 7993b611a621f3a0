package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 缓存池中的一项: eCPM 高的在前, 同价时先缓存的在前
 */
public class CacheEntry implements Comparable<CacheEntry> {
    private static final AtomicLong SEQUENCE = new AtomicLong();

    public final AdLoader loader;
    private final long cacheTime;
    private final long sequence = SEQUENCE.incrementAndGet();
    private boolean notified;

    public CacheEntry(AdLoader loader) {
        this.loader = loader;
        this.cacheTime = System.currentTimeMillis();
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    /** 超过该广告类型配置的过期时间(分钟)即失效 */
    public boolean isExpired(long now) {
        int expireMinutes = AdConfigManager.getInstance().getAdPositionConfig(loader.getPositionType()).expireTime;
        return now - cacheTime > expireMinutes * 60_000L;
    }

    @Override
    public int compareTo(CacheEntry o) {
        if (this == o) {
            return 0;
        }
        int byEcpm = Double.compare(o.loader.getEcpm(), loader.getEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        return Long.compare(sequence, o.sequence);
    }
}
