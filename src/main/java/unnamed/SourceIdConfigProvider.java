package unnamed;

import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.Map;

/**
 * 各广告平台的广告源配置 (取自缓存的广告源列表, 平台名大写为键)
 */
public final class SourceIdConfigProvider {
    private static final SourceIdConfigProvider INSTANCE = new SourceIdConfigProvider();
    private volatile Map<String, AdSourceIDConfig> configs = Collections.emptyMap();

    public static SourceIdConfigProvider getInstance() {
        return INSTANCE;
    }

    public static void init() {
        reload();
    }

    public static void reload() {
        INSTANCE.configs = AdConfigCache.getAdSourceIdConfigMap();
    }

    public AdSourceIDConfig getConfig(String platform) {
        return platform == null ? null : configs.get(platform.toUpperCase());
    }
}
