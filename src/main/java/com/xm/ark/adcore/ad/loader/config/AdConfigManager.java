package com.xm.ark.adcore.ad.loader.config;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.xm.ark.adcore.ad.controller.AdConfigController;
import com.xm.ark.adcore.ad.controller.AdProductController;
import com.xm.ark.adcore.ad.loader.AdConfigNotifier;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdCoreEngine;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdStatistics;
import unnamed.FrequencyReporter;
import unnamed.GlobalConfigEvent;
import unnamed.SourceIdConfigProvider;

/***
 * 主要用于统一维护广告配置，如 广告是否开启、广告源的 AD_ID 及 相关逻辑处理
 */
public class AdConfigManager {

    private static class SingletonHolder {
        private static final AdConfigManager instance = new AdConfigManager();
    }

    public static AdConfigManager getInstance() {
        return SingletonHolder.instance;
    }

    private AdConfigManager() {

    }

    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * AdProdID 到 广告位ID 关系映射，数据来源于 product 接口
     */
    private final Map<String, String> productPositionMap = new HashMap<>();
    private final Map<String, String> cachedPositionMap = new HashMap<>();

    /**
     * 各广告类型的广告位配置
     */
    private final Map<Integer, GlobalConfigBean.PositionAdType> adPositionConfigs = new HashMap<>();
    private BigDecimal winPrice;
    private BigDecimal lossPrice;

    private Integer bidType;
    private String projectId;

    private long lastFetchTime = -1L;
    public List<String> uploadMissPositions;
    public int sourceRequestRate = 100;

    private final AtomicBoolean configLoaded = new AtomicBoolean(false);
    private final AtomicBoolean configLoading = new AtomicBoolean(false);

    public void init() {
        SourceIdConfigProvider.init();
        // 加载缓存的广告位数据
        loadPositionCache();
        if (AdSdkInitializer.getParams().isEnableProductId()) {
            ThreadUtils.runInUIThreadDelayed(this::requestProductPositions, 3000L);
        }
    }


    private void loadPositionCache() {
        // 先从缓存中获取
        Map<String, String> cachedMap = AdConfigCache.getExtraMap();
        if (cachedMap != null && !cachedMap.isEmpty()) {
            cachedPositionMap.putAll(cachedMap);
        } else {
            // 缓存不存在时获取默认的数据
            CommonCachedExecutors.runInThread(this::loadPositionsFromAssets);
        }
    }

    private void loadPositionsFromAssets() {
        // 从 assets 中 获取默认广告位的数据
        String assetsContent = ResourceUtils.readAssets2String(StringCipher.decode("7w4qgZ1hix5ADcFrhfFZZbJyF74sIA2CuGy8Hn5vi7s="));
        List<AdProdID2PosAdIDBean> positionBeans = null;
        if (assetsContent != null) {
            try {
                positionBeans = JSON.parseArray(assetsContent, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (positionBeans != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < positionBeans.size(); i++) {
                        AdProdID2PosAdIDBean posAdIDBean = positionBeans.get(i);
                        cachedPositionMap.put(posAdIDBean.productID, posAdIDBean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }

            }
        }
    }

    /**
     * 获取频控配置中的分享开关
     */
    public static boolean isShareEnabled() {
        GlobalConfigBean config = AdConfigCache.getGlobalConfig();
        if (config != null && config.adFrequencyConfig != null) {
            return config.adFrequencyConfig.shareStatus;
        }
        return false;
    }

    /**
     * 获取频控配置中的分享 ecpm 阈值，没有配置时返回 null
     */
    public static Double getShareEcpm() {
        GlobalConfigBean config = AdConfigCache.getGlobalConfig();
        if (config != null && config.adFrequencyConfig != null) {
            return config.adFrequencyConfig.shareEcpm;
        }
        return null;
    }

    /**
     * 是否开启合并策略
     */
    public boolean isMergeEnabled() {
        GlobalConfigBean config = AdConfigCache.getGlobalConfig();
        if (config != null && config.adFrequencyConfig != null) {
            return config.adFrequencyConfig.mergeStatus;
        }
        return false;
    }

    /**
     * 根据元素 ID 获取广告位 ID
     *
     * @param adProId 请求的 元素 ID
     * @return 得到广告位，如果不存在 直接返回元素 ID
     */
    public String getPositionId(String adProId) {
        // 首先从远程服务器或缓存中获取
        String positionId;
        try {
            cacheLock.readLock().lock();
            Map<String, String> adPositionMap = cachedPositionMap;
            if (productPositionMap != null && !productPositionMap.isEmpty()) {
                adPositionMap = productPositionMap;
            }
            if (adPositionMap == null || !adPositionMap.containsKey(adProId)) {
                return adProId;
            }
            positionId = adPositionMap.get(adProId);
            if (TextUtils.isEmpty(positionId)) {
                return adProId;
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        return positionId;
    }

    /**
     * 检查 productId 是否存在缓存中
     */
    public boolean hasProductId(String adProId) {
        // 首先从远程服务器或缓存中获取
        try {
            cacheLock.readLock().lock();
            Map<String, String> adPositionMap = cachedPositionMap;
            if (productPositionMap != null && !productPositionMap.isEmpty()) {
                adPositionMap = productPositionMap;
            }
            return adPositionMap != null && adPositionMap.containsKey(adProId);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * 请求 ad_prod_id 到 ad_pos_id 的映射关系
     */
    private void requestProductPositions() {
        final StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
        AdProductController.getInstance(AdSdkInitializer.getApplication())
                .requestProductIdMapping(new ICommonRequestListener<List<AdProdID2PosAdIDBean>>() {
                    @Override
                    public void onSuccess(List<AdProdID2PosAdIDBean> beans) {
                        // 请求返回的数据
                        if (beans.isEmpty()) {
                            // 不做处理，返回的数据是空直接忽略
                            return;
                        }
                        statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                        statisticsAdBean.setConfigResultCode(0);
                        AdStatistics.reportConfigRequest(statisticsAdBean);
                        try {
                            cacheLock.writeLock().lock();
                            for (int i = 0; i < beans.size(); i++) {
                                AdProdID2PosAdIDBean posAdIDBean = beans.get(i);
                                productPositionMap.put(posAdIDBean.productID, posAdIDBean.positionId);
                            }
                            if (!productPositionMap.isEmpty()) {
                                cachedPositionMap.clear();
                                AdConfigCache.saveExtraMap(productPositionMap);
                            }
                        } finally {
                            cacheLock.writeLock().unlock();
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        statisticsAdBean.setConfigResultCode(-1);
                        statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                        AdStatistics.reportConfigRequest(statisticsAdBean);
                    }
                });
    }

    private void applyConfig(GlobalConfigBean config) {
        if (config != null) {
            uploadMissPositions = config.sourceRequestUploadMissPosition;
            sourceRequestRate = config.sourceRequestRate != null ? config.sourceRequestRate : 100;
            try {
                winPrice = new BigDecimal(config.winPrice);
                lossPrice = new BigDecimal(config.lossPrice);
            } catch (Exception ignored) {
            }
            String appSourceConfig = config.appSourceConfig;
            projectId = config.projectId;
            if (!TextUtils.isEmpty(appSourceConfig)) {
                AdConfigCache.saveEncodedAdSourceList(appSourceConfig);
                // 立即将广告源配置信息进行更新
                SourceIdConfigProvider.reload();
                try {
                    // 配置更新成功后，重新对 全局配置进行初始化
                    AdCoreEngine.getInstance().reinit();
                    loadBidType();
                } catch (Exception ignored) {
                }
            }
            // 提取出各广告位的配置
            List<GlobalConfigBean.PositionAdType> beans = config.configs;
            if (beans != null && !beans.isEmpty()) {
                for (GlobalConfigBean.PositionAdType positionAdType : config.configs) {
                    adPositionConfigs.put(positionAdType.adType, positionAdType);
                }
            }
            AdConfigNotifier.onGlobalConfigUpdated(config);
        } else {
            uploadMissPositions = new ArrayList<>();
            sourceRequestRate = 100;
        }
        EventBus.getDefault().post(new GlobalConfigEvent(config));
    }

    /**
     * 刷新 全局配置
     */
    public void refreshConfig() {
        configLoading.set(true);
        AdConfigController.getInstance(AdSdkInitializer.getApplication()).requestGlobalConfig(new ICommonRequestListener<GlobalConfigBean>() {
            @Override
            public void onSuccess(GlobalConfigBean config) {
                // 表明广告配置拉取正常，可以继续
                final String tag = StringCipher.decode("QYid3Igf3VaLgnrMRXqQ7d7GC5u/lL3KSef8N6v1Izk=");
                final String info = StringCipher.decode("nRSq7qZ3lHMltmpMfGY/tUX4iIP+s2g0BwLYAvMT+iU=");
                configLoaded.set(true);
                configLoading.set(false);
                applyConfig(config);
                AdConfigCache.saveGlobalConfig(config);
                lastFetchTime = SystemClock.elapsedRealtime();
                GlobalConfigBean.FrequencyConfig frequencyConfig = config.adFrequencyConfig;
                if (frequencyConfig != null) {
                    FrequencyReporter.setFrequencyConfig(frequencyConfig.freqTime, frequencyConfig.freqAdIdCeil,
                            frequencyConfig.fillSkipRate, frequencyConfig.fillAudience);
                }
            }

            @Override
            public void onFail(String errMsg) {
                configLoading.set(false);
                // 即便请求失败，也需要将本地的广告源 ID 信息添加进去，否则是没法展示广告的
                GlobalConfigBean config = AdConfigCache.getGlobalConfig();
                applyConfig(config);
                lastFetchTime = 0L; // 失败时将 lastFetchTime 置 0
            }
        });
    }

    public BigDecimal getWinPrice() {
        if (winPrice == null) {
            winPrice = BigDecimal.valueOf(1L);
        }
        return winPrice;
    }

    public BigDecimal getLossPrice() {
        if (lossPrice == null) {
            lossPrice = BigDecimal.valueOf(1L);
        }
        return lossPrice;
    }


    public int getBidType(){
        if (bidType == null){
            loadBidType();
        }

        return bidType == null ? AdSourceIDConfig.BIDDING_MODE_S2S : bidType;
    }

    private void loadBidType(){
        AdSourceIDConfig sourceIDConfig = SourceIdConfigProvider.getInstance()
                .getConfig(StringCipher.decode("XFpQD1xeATS7UNe596dpkg=="));
        if (sourceIDConfig != null) {
            bidType = sourceIDConfig.bidType;
        }
    }
    public boolean isConfigLoaded() {
        return configLoaded.get();
    }

    public boolean isConfigLoading(){
        return configLoading.get();
    }

    public GlobalConfigBean.PositionAdType getAdPositionConfig(int adType) {
        if (adPositionConfigs.containsKey(adType)) {
            return adPositionConfigs.get(adType);
        } else {
            return GlobalConfigBean.PositionAdType.createDefault();
        }
    }

    /**
     * 是否控制对该 positionID 的广告位置进行请求
     */
    public boolean isAllowedByRate(String positionID) {
        if (lastFetchTime >= 0) {
            long currentTime = SystemClock.elapsedRealtime();
            // 距上次拉取超过 12 小时则重新拉取配置
            if (currentTime - lastFetchTime > 43200000L) {
                refreshConfig();
            }
        }
        if (uploadMissPositions != null && uploadMissPositions.contains(positionID)) {
            String tag = AdStatistics.TAG;
            String message = positionID + StringCipher.decode("uKuVRC/J3ZCrXquJcW9b41P0H6vPnWUl53ah9N4dzp0=");
            return true;
        }
        Random generator = new Random();
        int precalSrc = generator.nextInt(99);
        System.out.println(precalSrc);
        String rateTag = AdStatistics.TAG;
        String rateMessage = positionID + StringCipher.decode("xCNmoKyQW/eJO0tmLgYSi/Er9C/VCuleOxuKhgv3Fj0=") + sourceRequestRate;
        if (precalSrc < sourceRequestRate) {
            String resultTag = AdStatistics.TAG;
            String resultMessage = positionID + StringCipher.decode("xCNmoKyQW/eJO0tmLgYSi0q15IM6mQdqNHL8NOtsxlw=");
            return true;
        } else {
            String resultTag = AdStatistics.TAG;
            String resultMessage = positionID + StringCipher.decode("kk1OJyh8oHSJQFzxgiFxVB4GWAAbyS+/anj2ldWTnfs=");
        }
        return false;
    }

    /**
     * 是否启用竞价缓存功能
     *
     * @return 可用于控制具体是否进行缓存
     */
    public boolean isBidCacheEnabled() {
        GlobalConfigBean config = AdConfigCache.getGlobalConfig();
        if (config != null && config.adFrequencyConfig != null) {
            return config.adFrequencyConfig.bidCacheStatus;
        }
        return false;
    }

    public String getProjectId() {
        return projectId;
    }
}
