package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.List;

/**
 * 全局配置中的高价回收配置: 判断一个广告源是否属于高价源
 */
public final class AdConfigNotifier {
    private static volatile boolean recycleEnabled;
    private static volatile List<GlobalConfigBean.EcpmPosition> highPriceFields;

    private AdConfigNotifier() {
    }

    public static void onGlobalConfigUpdated(GlobalConfigBean config) {
        GlobalConfigBean.FrequencyConfig frequency = config == null ? null : config.adFrequencyConfig;
        recycleEnabled = frequency != null && frequency.highPriceUnshowRecycleStatus == GlobalConfigBean.STATUS_ENABLE;
        highPriceFields = frequency == null ? null : frequency.highPriceUnShowRecycleFields;
    }

    /** 高价源: 开启回收且 eCPM 达到该广告类型配置的价格 */
    public static boolean isHighPriority(AdLoader loader) {
        List<GlobalConfigBean.EcpmPosition> fields = highPriceFields;
        if (!recycleEnabled || fields == null || loader == null) {
            return false;
        }
        for (GlobalConfigBean.EcpmPosition field : fields) {
            if (field.positionType == loader.getPositionType() && field.ecpm != null && loader.getEcpm() >= field.ecpm) {
                return true;
            }
        }
        return false;
    }

    /** 优先留给自己的广告源: 高价池中的或高价源 */
    public static boolean isPreferred(AdLoader loader) {
        return loader != null && (loader.isHighEcpmPoolCache() || isHighPriority(loader));
    }
}
