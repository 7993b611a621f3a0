package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdPosResultBean;
import com.xm.ark.adcore.utils.common.MmkvStores;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdStatistics;
import unnamed.SourceListCodec;

/**
 * 描述：广告配置及展示次数的MMKV持久化缓存
 */
public class AdConfigCache {
    public static final String cacheKey = StringCipher.decode("QYid3Igf3VaLgnrMRXqQ7d7GC5u/lL3KSef8N6v1Izk=");
    /**
     * 用于指定广告位id -> 缓存广告位控制策略
     */
    private static final transient String positionStoreId = StringCipher.decode("5QUHf02qmE6/zm/SUDwJ+w==");
    private static final String configStoreId = StringCipher.decode("TdWQGJs578hEFC46tsfqGJAQiSOIbbN82fBB4/rqlZ0=");
    private static final String globalConfigKey = StringCipher.decode("TdWQGJs578hEFC46tsfqGEvYFfi6BfEctHl+jvUyd74=");
    private static final String globalCacheKey = StringCipher.decode("TdWQGJs578hEFC46tsfqGIqePBultdw1OEqp6z4PpqsYJNwmBUy3rqW7fpSrJW0k");
    private static final String extraMapKey = StringCipher.decode("SKwUNaviRlZY4IDCQ4vw/96xnx1f3b5Vt+G+APBporQKu9Y1GxmE/qwEJhcfA/oO");
    private static final String adSourceListKey = StringCipher.decode("TdWQGJs578hEFC46tsfqGNWw3YazBeLfOxFq/jGBazfmu0Z7WrEDhxE3RaHdyg7j");
    private static final String highEcpmKey = StringCipher.decode("B0N12u2i6iwh+5VHKU0/6BrtkL1F/g8wCLh30BQeRmc=");
    private static final String positionCountKey = StringCipher.decode("FbxrieylxzykLM1FspjW54rUsSo7sFrOtmLZq76SRcc=");
    private static final String typeCountKey = StringCipher.decode("Lrz1CKSgqAoLdGzMGQuFZRbGoQ8OuLP+oJOOYzRfkbo=");
    private static final String sourceCountKey = StringCipher.decode("efH+ppmLcKpd2+HG4YLBJlrHxocp9Nc8J/oDbKRqch0=");
    private static final Set<String> sourceIdSet = new HashSet<>();

    public static String getStgIdByPosition(String positionId) {
        PositionConfigBean configBean = loadPositionConfig(positionId);
        if (configBean == null) {
            return null;
        }
        if (!TextUtils.isEmpty(configBean.getLimitStg())) {
            return null;
        }
        return configBean.getStgId();
    }

    public static PositionConfigBean loadPositionConfig(String positionId) {
        String value = null;
        PositionConfigBean configBean = null;
        try {
            MMKV mmkv = MmkvStores.get(positionStoreId);
            value = mmkv.decodeString(positionId, null);
            if (value == null) {
                return null;
            }
            configBean = JSON.parseObject(value, PositionConfigBean.class);
        } catch (Exception e) {
            AdPosResultBean bean = new AdPosResultBean();
            bean.adposId = positionId;
            bean.resultInfo = value;
            bean.errorType = StringCipher.decode("osZriWTT3r5xMmBxCV9qqIvYrffrsD6V79VHkmHbCXw=");
            AdStatistics.reportAdPosResult(bean);
        }
        if (configBean != null) {
            configBean.setCache(true);
        }
        return configBean;
    }

    public static void saveHighEcpmPositionConfig(HighEcpmPositionConfigBean bean) {
        try {
            MMKV mmkv = MmkvStores.get(configStoreId);
            String json = JSON.toJSONString(bean);
            mmkv.encode(highEcpmKey, json);
        } catch (Exception e) {
        }
    }

    private static void saveGlobalConfigCache(GlobalConfigBean catchGlobalConfigBean) {
        if (catchGlobalConfigBean == null || catchGlobalConfigBean.configs == null || catchGlobalConfigBean.configs.isEmpty()) {
            return;
        }
        GlobalConfigCache cache = new GlobalConfigCache(catchGlobalConfigBean);
        try {
            MMKV mmkv = MmkvStores.get(configStoreId);
            String json = JSON.toJSONString(cache);
            mmkv.encode(globalCacheKey, json);
        } catch (Exception e) {
        }
    }

    public static void addSourceId(String sourceId) {
        sourceIdSet.add(sourceId);
    }

    public static GlobalConfigCache getGlobalConfigCache() {
        try {
            MMKV mmkv = MmkvStores.get(configStoreId);
            String value = mmkv.decodeString(globalCacheKey);
            GlobalConfigCache bean = JSON.parseObject(value, GlobalConfigCache.class);
            return bean;
        } catch (Exception e) {
        }
        return null;
    }

    public static void savePositionConfig(String positionId, PositionConfigBean configBean) {
        try {
            MMKV mmkv = MmkvStores.get(positionStoreId);
            String json = JSON.toJSONString(configBean);
            mmkv.encode(positionId, json);
        } catch (Exception e) {
        }
    }

    @NonNull
    public static PositionShowCounts getPositionShowCounts() {
        String value = null;
        PositionShowCounts result = null;
        try {
            MMKV mmkv = MmkvStores.get(configStoreId);
            value = mmkv.decodeString(positionCountKey);
            result = TextUtils.isEmpty(value) ? null : JSON.parseObject(value, PositionShowCounts.class);
        } catch (Exception e) {
            AdPosResultBean bean = new AdPosResultBean();
            bean.resultInfo = value;
            bean.errorType = StringCipher.decode("G3U6mhkdT9KeRuwpF9c7TwOPLrUZIr8CaozLXuV0VTv1dH6oOB04nq8/SZbgsJ1x");
            AdStatistics.reportAdPosResult(bean);
        }
        if (result == null) {
            result = new PositionShowCounts();
            result.creationTime = System.currentTimeMillis();
            result.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        if (result.adPositionCurrentShowCounts == null) {
            result.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        return result;
    }

    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigMap() {
        Map<String, AdSourceIDConfig> configMap = new HashMap<>();
        try {
            MMKV mmkv = MmkvStores.get(configStoreId);
            String value = mmkv.decodeString(adSourceListKey);
            List<AdSourceIDConfig> configs = JSON.parseArray(value, AdSourceIDConfig.class);
            if (configs != null) {
                for (AdSourceIDConfig config : configs) {
                    if (config.platform != null) {
                        configMap.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        return configMap;
    }

    public static TypeShowCounts getTypeShowCounts() {
        String value = null;
        TypeShowCounts result = null;
        try {
            MMKV mmkv = MmkvStores.get(configStoreId);
            value = mmkv.decodeString(typeCountKey);
            result = JSON.parseObject(value, TypeShowCounts.class);
        } catch (Exception e) {
            AdPosResultBean bean = new AdPosResultBean();
            bean.resultInfo = value;
            bean.errorType = StringCipher.decode("JalxLxKcIifEHIsaoiCAIs2dhXu9IUj8rmaPx/8UzGGALTm0NDP8VxPK3OO6BiEx");
            AdStatistics.reportAdPosResult(bean);
        }
        if (result == null) {
            result = new TypeShowCounts();
            result.creationTime = System.currentTimeMillis();
            result.todayTypeShowCounts = new ConcurrentHashMap<>();
            result.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            result.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (result.todayTypeShowCounts == null) {
            result.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (result.totalTypeShowCounts == null) {
            result.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (result.todayTypeShowCountsExcludeBingomobi == null) {
            result.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        return result;
    }

    public static Map<String, String> getExtraMap() {
        String value = null;
        try {
            MMKV mmkv = MmkvStores.get(extraMapKey);
            value = mmkv.decodeString(extraMapKey, null);
            HashMap<String, String> bean = JSON.parseObject(value, new TypeReference<HashMap<String, String>>() {
            });
            return bean;
        } catch (Exception e) {
            AdPosResultBean bean = new AdPosResultBean();
            bean.resultInfo = value;
            bean.errorType = StringCipher.decode("eZY2+j6QMKdTnd2sA2HJkheGxNUeEIEF4b0YffsvNRQwZjfapLfMg0iD6nOLD6SP");
            AdStatistics.reportAdPosResult(bean);
        }
        return null;
    }

    public static void saveGlobalConfig(GlobalConfigBean configBean) {
        if (configBean == null || configBean.configs == null || configBean.configs.isEmpty()) {
            return;
        }
        try {
            MMKV mmkv = MmkvStores.get(configStoreId);
            String json = JSON.toJSONString(configBean);
            mmkv.encode(globalConfigKey, json);
        } catch (Exception e) {
        }
        saveGlobalConfigCache(configBean);
    }

    public static GlobalConfigBean getGlobalConfig() {
        String value = null;
        try {
            MMKV mmkv = MmkvStores.get(configStoreId);
            value = mmkv.decodeString(globalConfigKey, null);
            GlobalConfigBean bean = JSON.parseObject(value, GlobalConfigBean.class);
            return bean;
        } catch (Exception e) {
            AdPosResultBean bean = new AdPosResultBean();
            bean.resultInfo = value;
            bean.errorType = StringCipher.decode("PAps+4ahCeOMBRgoP5CinrlkzZnOD+S+f6y++cCHq4c=");
            AdStatistics.reportAdPosResult(bean);
        }
        return null;
    }

    public static SourceShowCounts getSourceShowCounts() {
        SourceShowCounts result = null;
        String value = null;
        try {
            MMKV mmkv = MmkvStores.get(configStoreId);
            value = mmkv.decodeString(sourceCountKey);
            result =JSON.parseObject(value, SourceShowCounts.class);
        } catch (Exception e) {
            AdPosResultBean bean = new AdPosResultBean();
            bean.resultInfo = value;
            bean.errorType = StringCipher.decode("JalxLxKcIifEHIsaoiCAImSVniV3VR1iurjnM+lMe35T1gU5DH7AqYQrq4Q7DERj");
            AdStatistics.reportAdPosResult(bean);
        }
        if (result == null) {
            result = new SourceShowCounts();
            result.creationTime = System.currentTimeMillis();
            result.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        if (result.todaySourceShowCounts == null) {
            result.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        return result;
    }

    /**
     * 缓存的全局策略是否过期
     */
    public static boolean isGlobalConfigExpired() {
        GlobalConfigCache cache = getGlobalConfigCache();
        if (cache == null) {
            return true;
        }
        return cache.isExpired();
    }


    public static void saveTypeShowCountsAsync(final TypeShowCounts typeShowCounts) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                MMKV mmkv = MmkvStores.get(configStoreId);
                String json = JSON.toJSONString(typeShowCounts);
                mmkv.encode(typeCountKey, json);
            } catch (Exception e) {
            }
        });
    }

    public static boolean isSourceIdBlocked(String sourceId) {
        return sourceIdSet.contains(sourceId);
    }

    public static void saveEncodedAdSourceList(String sourceList) {
        if (!TextUtils.isEmpty(sourceList)) {
            try {
                MMKV mmkv = MmkvStores.get(configStoreId);
                String encodedJson = SourceListCodec.encode(sourceList);
                mmkv.encode(adSourceListKey, encodedJson);
            } catch (Exception e) {
            }
        }
    }


    public static void savePositionShowCountsAsync(final PositionShowCounts positionShowCounts) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                MMKV mmkv = MmkvStores.get(configStoreId);
                String json = JSON.toJSONString(positionShowCounts);
                mmkv.encode(positionCountKey, json);
            } catch (Exception e) {
            }
        });
    }

    public static void saveSourceShowCountsAsync(final SourceShowCounts sourceShowCounts) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                MMKV mmkv = MmkvStores.get(configStoreId);
                String json = JSON.toJSONString(sourceShowCounts);
                mmkv.encode(sourceCountKey, json);
            } catch (Exception e) {
            }
        });
    }


    public static void saveExtraMap(Map<String, String> extraMap) {
        try {
            MMKV mmkv = MmkvStores.get(extraMapKey);
            String json = JSON.toJSONString(extraMap);
            mmkv.encode(extraMapKey, json);
        } catch (Exception e) {
        }
    }

    public static HighEcpmPositionConfigBean getHighEcpmPositionConfig() {
        String value = null;
        try {
            MMKV mmkv = MmkvStores.get(configStoreId);
            value = mmkv.decodeString(highEcpmKey, null);
            HighEcpmPositionConfigBean ecpmPositionConfigBean = JSON.parseObject(value, HighEcpmPositionConfigBean.class);
            return ecpmPositionConfigBean;
        } catch (Exception e) {
            AdPosResultBean bean = new AdPosResultBean();
            bean.resultInfo = value;
            bean.errorType = StringCipher.decode("o3VBO8vDCwy11T26zfPZQLPr/3zHzwI4wKGViDnNMsIDAavsQ6YtFjWlI09x1Grr");
            AdStatistics.reportAdPosResult(bean);
        }
        return null;
    }

    /**
     * 记录某个广告位id 的广告展示次数
     */
    public static class PositionShowCounts {
        /**
         * 创建时间, 使用系统时间即可
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * 记录各广告位当前的展示次数
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCounts;
    }

    public static class TypeShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 记录今日各广告类型的展示次数
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;


        /**
         * 这个字段存储的是 经过筛选后的今日展示次数
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
        /**
         * 缓存所有广告展示的次数
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
    }

    /**
     * 记录创建时间及今日各广告源的展示次数
     */
    public static class SourceShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 记录今日各广告源的展示次数
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceShowCounts;
    }

}
