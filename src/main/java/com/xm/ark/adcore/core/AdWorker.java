package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.ad.controller.AdProductController;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.BaseAdListener;
import com.xm.ark.adcore.ad.listener.ConfigLoadCallback;
import com.xm.ark.adcore.ad.loader.AdConfig;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.AdPoolManager;
import com.xm.ark.adcore.ad.loader.BiddingStratifyGroup;
import com.xm.ark.adcore.ad.loader.ChainAdLoaderGroup;
import com.xm.ark.adcore.ad.loader.LoaderStratifyFactory;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderCache2;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.AdEventRecord;
import com.xm.ark.adcore.ad.statistics.bean.AdStatsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.CacheInfo;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.AdStatsReporter;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatistics;

/**
 * 广告工作对象, 对应一个广告位.
 */
public class AdWorker {

    @Deprecated
    public static final String TAG = StringCipher.decrypt("210qVC0uGrmQ2oxOT4yj1w==");
    // 广告位基础信息
    private final String adPosId; // sdk广告位ID
    private String vAdPosId; // 虚拟广告位ID
    private int adPositionType; // 广告位类型
    private String adPositionTypeName; // 广告位类型名称
    private final String sceneProductId;

    private AdWorkerParams params;
    private String logPrefix;
    private StringBuilder logBuilder;

    // 上下文与线程相关
    private Context context;
    private final Handler mainHandler;
    private SceneAdRequest request;

    // 状态标志位
    private volatile boolean loadFailed;
    private boolean adClosed;
    protected String cacheKey;
    private int stateFlags = 0;
    private boolean transferred;
    private boolean destroyed;

    // UI与监听器
    private BaseAdListener adListener;
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();

    // Loader相关
    private AdLoaderStratifyGroup stratifyNode;
    private AdLoader pendingLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private CacheInfo cacheInfo;
    private ICacheOperate cacheOperate;

    // 加载控制
    private final AtomicBoolean loading;
    private final AtomicBoolean showFlag = new AtomicBoolean();
    private final AdStatTracker workerStats;

    // 时间记录
    private long requestStartTime;
    private long loadFinishTime;
    private long cacheTimeMillis;

    // 缓存与状态管理
    private final Map<String, AdEventRecord> positionStates = new ConcurrentHashMap<>();

    public String getVAdPosId() {
        return vAdPosId;
    }

    @Keep
    public boolean isReady() {
        if (stratifyNode != null) {
            return stratifyNode.isAvailable();
        }

        return false;
    }

    private static class WorkerLoadListener implements ConfigLoadCallback {

        private final String sessionId;
        private final AdWorker worker;

        public WorkerLoadListener(AdWorker worker, String sessionId) {
            this.sessionId = sessionId;
            this.worker = worker;
        }

        private void notifyPositionFailed(PositionConfigBean bean) {
            worker.appendLog(bean.getAdPosName());
            if (worker.adListener != null) {
                worker.adListener.onAdFailed(bean.getAdPosName() + StringCipher.decrypt("IJRKA4IxDl7lkxgNY3/e05b2CaJtjGpN6aHuynt5uRI="));
            }
        }

        private void notifyWorkerFailed() {
            if (worker.isCacheCompare()) {
                StringCipher.decrypt("aVWeZBrn7hkd6YM0jio/40Z3uddNm2rKwaKHBVMAxl1I6EL3x8V4zCT8epnuBLYs");
                worker.recordStatisticsAndFinish(sessionId);
            }
            if (worker.adListener != null) {
                worker.adListener.onAdFailed(StringCipher.decrypt("kyjPm6Ov0BCr34NNRZqKyg==") + worker.sceneProductId + StringCipher.decrypt("UeBo3cy5Yp2ldiz5yPNxV7AGa7iqZ9HaOqX6dUGVQfg=")
                        + worker.adPosId + StringCipher.decrypt("JKrjNCG2+EHV9lqP+r2gOf1t0LaKv+X+eCJ3/xTIHomXq1pfUK4jLHXy4lxY29RB"));
            }
        }

        private void notifyFailed(String msg) {
            worker.appendLog(msg);
            if (worker.adListener != null)
                worker.adListener.onAdFailed(msg);
        }

        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            // 拉取配置信息成功后，再去实例化Loader
            if (worker != null) {

                if (worker.isShowing()) {
                    // 正在显示时，返回不予理会
                    return;
                }

                worker.vAdPosId = bean.getVAdPosId();
                worker.adPositionType = bean.getAdPositionType();
                worker.adPositionTypeName = bean.getAdPositionTypeName();

                worker.workerStats.fillPositionInfo(bean, sessionId);

                if (worker.isHighEcpmLoad()) {
                    worker.cacheKey = String.valueOf(bean.getAdPositionType());
                } else {
                    worker.cacheKey = worker.getCachePosKey();
                }

                if (worker.isPreloadMode()) {
                    // 虚拟广告位兼容, 原广告位一样的虚拟广告位id视为同一广告. 相同的话忽略
                    if (!TextUtils.isEmpty(worker.vAdPosId)) {
                        if (AdWorkerRegistry.getInstance().hasPositionState(worker.vAdPosId, worker)) {
                            worker.loading.compareAndSet(true, false);
                            String sameLog = StringCipher.decrypt("Oj00qybSE7VGtaSAkFpFfA==") + worker.adPosId + StringCipher.decrypt("UaGv9kGDqt9egxQL0rhk3Q==") + worker.vAdPosId + StringCipher.decrypt("tWDTgz1+GDay/lhR0yzO+MLEQgUioelAoF4E9tJlqDqVPvOAdgBUQUjOqd5dgUYX");
                            return;
                        } else {
                            String differentLog = StringCipher.decrypt("Oj00qybSE7VGtaSAkFpFfA==") + worker.adPosId + StringCipher.decrypt("UaGv9kGDqt9egxQL0rhk3Q==") + worker.vAdPosId + StringCipher.decrypt("wWm9CTx4jOY9VoovMHMaLZwVL1k3BnmeCIjwcs5PRg1F44XNXdTvzbWgWO7PkzgT");
                        }
                    }

                    // 优先去缓存里面去取緩存
                    AdLoader loader = worker.pickCachedLoader(bean);
                    if (loader != null) {
                        worker.startCacheShow(bean, loader, sessionId);
                        return;
                    }
                }

                // 是否是不使用缓存模式，而是使用传递进来的loader
                if (worker.isCacheLoad() && worker.pendingLoader != null) {
                    worker.startStratify(bean, worker.pendingLoader);

                    String stratifyLog = worker.adPosId + " " + worker.vAdPosId + StringCipher.decrypt("UDJtMQ/bHOOCrFY0ekQnzEv0aNshCX1hgTq2UE1RqalkXlAhYDn7hQ8IAm+HvqkqP21457aA9xMbsnPvE2rylg==");
                    return;
                }

                if (worker.isBidLoad() && AdLoaderCache2.getNormalCache().peekLoader(worker.cacheKey) != null) {
                    // 取到缓存 loader 就返回
                    String cachedLog = worker.adPosId + " " + worker.vAdPosId + StringCipher.decrypt("q+AsjYrzpqsrdi/Z11q8xwlofQzVOmeSjFipIjU5fZawqzkRArJiNBShwUY+oUj5");
                    if (worker.adListener != null) {
                        worker.adListener.onAdLoaded();
                    }
                    return;
                }

                int adPositionType = bean.getAdPositionType();
                int stratifyBestWaiting = AdConfigManager.getInstance().getAdPositionConfig(adPositionType).stratifyBestWaiting;

                AdEventRecord record = worker.getPositionState(sessionId);
                long requestTime = record.getTimestamp();
                if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                    // 配置为空，不进行Loader化
                    StatisticsAdBean adBean = StatisticsAdBean.makeCommonStatisticsAdBean(bean);
                    adBean.setTargetAdWorkerHashCode(worker.hashCode());
                    AdStatistics.fillFromPosition(adBean, bean);

                    adBean.setSessionId(sessionId);
                    adBean.setAdPosId(worker.adPosId);
                    adBean.setStartRequestTime(SystemClock.uptimeMillis());
                    if (worker.isCacheCompare()) {
                        adBean.setStgType(StringCipher.decrypt("Lgq/MhV2hAfam0AjK081Ug=="));
                    } else if (worker.isHighEcpmLoad()) {
                        adBean.setStgType(StringCipher.decrypt("c609z5xAMgoM+CXXIJuHxw=="));
                    } else {
                        adBean.setStgType(bean.isCache() ? StringCipher.decrypt("/9OiqnFQf1yyv9pfIrWkhA==") : StringCipher.decrypt("X+mafO1XNnnYxzsK8zPPBw=="));
                    }
                    adBean.setUseLocalStg(bean.isCache());
                    // 如果是请求广告时配置，则使用请求完配置后的时间
                    if (worker.isHighEcpmLoad()) {
                        adBean.setFinishRequestTime(worker.loadFinishTime);
                    } else {
                        adBean.setFinishRequestTime(SystemClock.uptimeMillis());
                    }
                    adBean.setFinishRequestTime(SystemClock.uptimeMillis());
                    adBean.setConfigResultCode(0);
                    adBean.setStratifyBestWaiting(stratifyBestWaiting);
                    adBean.setLoadMode(worker.getLoadModeBinary());
                    if (worker.params != null) {
                        adBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                    }
                    AdStatistics.reportLoad(adBean);

                    String emptyLog = worker.adPosId + " " + worker.vAdPosId + StringCipher.decrypt("IJRKA4IxDl7lkxgNY3/e05b2CaJtjGpN6aHuynt5uRI=");

                    ThreadUtils.runInUIThread(() -> notifyPositionFailed(bean));
                    return;
                }

                // 统计与事件记录
                long currentTime = SystemClock.uptimeMillis();
                record.setEventTime(currentTime);
                // 填充 实体
                StatisticsAdBean adBean = StatisticsAdBean.makeCommonStatisticsAdBean(bean);
                adBean.setSessionId(sessionId);
                adBean.setAdPosId(worker.adPosId);
                adBean.setStartRequestTime(currentTime);

                if (worker.isCacheCompare()) {
                    adBean.setStgType(StringCipher.decrypt("Lgq/MhV2hAfam0AjK081Ug=="));
                } else if (worker.isHighEcpmLoad()) {
                    adBean.setStgType(StringCipher.decrypt("c609z5xAMgoM+CXXIJuHxw=="));
                } else {
                    adBean.setStgType(bean.isCache() ? StringCipher.decrypt("/9OiqnFQf1yyv9pfIrWkhA==") : StringCipher.decrypt("X+mafO1XNnnYxzsK8zPPBw=="));
                }
                long bestWaiting = stratifyBestWaiting;
                adBean.setStratifyBestWaiting(bestWaiting);
                adBean.setUseLocalStg(bean.isCache());

                ArrayList<PositionConfigBean.PositionConfigItem> configItems = bean.getAdConfig();
                if (null != configItems && configItems.size() > 0) {
                    adBean.setPriority(String.valueOf(configItems.get(configItems.size() - 1).getPriorityS()));
                }
                adBean.setLoadMode(worker.getLoadModeBinary());
                if (worker.params != null) {
                    adBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                AdStatistics.fillFromPosition(adBean, bean);

                record.setAdBean(adBean);

                // 填充 onConfigResult实体数据
                StatisticsAdBean bean1 = StatisticsAdBean.makeCommonStatisticsAdBean(bean);
                AdStatistics.fillFromPosition(bean1, bean);
                bean1.setSessionId(sessionId);
                bean1.setTargetAdWorkerHashCode(worker.hashCode());
                bean1.setAdPosId(worker.adPosId);
                bean1.setStartRequestTime(requestTime);
                if (worker.isCacheCompare()) {
                    bean1.setStgType(StringCipher.decrypt("Lgq/MhV2hAfam0AjK081Ug=="));
                } else if (worker.isHighEcpmLoad()) {
                    bean1.setStgType(StringCipher.decrypt("c609z5xAMgoM+CXXIJuHxw=="));
                } else {
                    bean1.setStgType(bean.isCache() ? StringCipher.decrypt("/9OiqnFQf1yyv9pfIrWkhA==") : StringCipher.decrypt("X+mafO1XNnnYxzsK8zPPBw=="));
                }
                bean1.setUseLocalStg(bean.isCache());
                // 如果是请求广告时配置，则使用请求完配置后的时间
                if (worker.isHighEcpmLoad()) {
                    bean1.setFinishRequestTime(worker.loadFinishTime);
                } else {
                    bean1.setFinishRequestTime(SystemClock.uptimeMillis());
                }
                bean1.setConfigResultCode(0);
                bean1.setStratifyBestWaiting(bestWaiting);
                bean1.setLoadMode(worker.getLoadModeBinary());
                if (worker.params != null) {
                    bean1.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                // 接口结果上报，转化为onConfigResult字段
                AdStatistics.reportLoad(bean1);
                worker.appendLog(StringCipher.decrypt("kyjPm6Ov0BCr34NNRZqKyg==") + worker.sceneProductId);
                worker.appendLog(StringCipher.decrypt("+vL7ke8+KHs+u3gDXKpXrg==") + worker.adPosId);
                worker.appendLog(StringCipher.decrypt("ZURowwayMXP9+Zf2MGnks/2mqhezUaMckd58OBULW4c=") + bean.getCpAdPosId());

                worker.appendLog(StringCipher.decrypt("rpei7wdyLp1KKtMln7heVGmzhLSitg/cUg2VPGCK/pw=") + bean.getVAdPosId());
                worker.appendLog(StringCipher.decrypt("JAY7hTX5DSjw/Q064yvor1GPQ2GpMe6SAG0EYK1T6oo=") + bean.getAdPosName());
                worker.appendLog(StringCipher.decrypt("qSUYK0Go/1KTPbRP04xikg==") + bean.getStgId());

                String configLog = StringCipher.decrypt("kyjPm6Ov0BCr34NNRZqKyg==") + worker.sceneProductId + StringCipher.decrypt("UeBo3cy5Yp2ldiz5yPNxV7AGa7iqZ9HaOqX6dUGVQfg=") + worker.adPosId + StringCipher.decrypt("JKrjNCG2+EHV9lqP+r2gORNrgb6ULXG+Ue2exyByFvU=");
                String vAdPosLog = StringCipher.decrypt("kyjPm6Ov0BCr34NNRZqKyg==") + worker.sceneProductId + StringCipher.decrypt("UeBo3cy5Yp2ldiz5yPNxV7AGa7iqZ9HaOqX6dUGVQfg=") + worker.adPosId + StringCipher.decrypt("iTY1TnWn23lJE9GJwNUNLg==") + bean.getVAdPosId();

                worker.createStratify(sessionId, bean);

                if (worker.stratifyNode == null) {
                    String failedLog = StringCipher.decrypt("kyjPm6Ov0BCr34NNRZqKyg==") + worker.sceneProductId + StringCipher.decrypt("UeBo3cy5Yp2ldiz5yPNxV7AGa7iqZ9HaOqX6dUGVQfg=") + worker.adPosId + StringCipher.decrypt("JKrjNCG2+EHV9lqP+r2gOf1t0LaKv+X+eCJ3/xTIHomXq1pfUK4jLHXy4lxY29RB");
                    ThreadUtils.runInUIThread(() -> notifyWorkerFailed());
                    return;
                }

                worker.recordLoadStage(sessionId);
                String startLog = StringCipher.decrypt("qkWdIsN/ttUidDmNEflRftTwwFGqHvHyDqgNi8sKVd0l0Mzq/+h+23TdVqOsg9C6kksN4YTL9413csHnX3Ee9g==") + worker.adPosId;

                worker.destroyed = false;
                worker.stratifyNode.startLoading();
                int chainLength = worker.getChainLength();
                worker.mainHandler.removeCallbacksAndMessages(null);
                // 加载超时后重置加载状态
                worker.mainHandler.postDelayed(() -> worker.resetLoading(), worker.stratifyNode.getLoadTimeout() * chainLength);
            }
        }

        @Override
        public void onConfigFailed(int code, String message) {
            if (worker != null) {

                if (worker.isShowing()) {
                    // 正在显示时，返回不予理会
                    return;
                }

                long requestTime = worker.getPositionState(sessionId).getTimestamp();
                if (code == -2) {
                    StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3rsIhOnhLqEn37uBEZzZA/2yi8+oigPOn8pJfmmjdB1gXsKiIqNFCCE1urOKYLpjQTitQRsNYFHTyJwwplfJ+t5M=");
                    String errorLog = StringCipher.decrypt("SCrZpGbu75fTv/lT6XJw2eny/r21NvpkB16xvJ1xfLg=") + worker.adPosId + StringCipher.decrypt("H3p82ImB1cpimfwznBuuVA==") + code + " " + message + StringCipher.decrypt("Xz9bZiqsED+u1TapSc7zmB5GN18Mwme7zAJ3jAjRE1w=");
                    StringCipher.decrypt("k01Jx3U6w/QFlDPgem+ChUXaqtSgjWVZRu2pchgi4I0NMTTpMoeGb3TrTlgbRSGeHK1tPXkX9e6M0cOssjW1uoT5zy67O9wnGPBcB5BtiZk=");
                    StringCipher.decrypt("Ia6WzMAT1wuafc77pP6dXlFW7MO5InskDqvH6JKnFycwuwRI3ek32Zyxvt21JnwB+hMkoTN2NWvKK85t1F8bdJ4AWl3O2y6SAXIVaobCQvo=");
                    StringCipher.decrypt("k01Jx3U6w/QFlDPgem+ChUXaqtSgjWVZRu2pchgi4I0NMTTpMoeGb3TrTlgbRSGeHK1tPXkX9e6M0cOssjW1uoT5zy67O9wnGPBcB5BtiZk=");
                    StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3rsIhOnhLqEn37uBEZzZA/2yi8+oigPOn8pJfmmjdB1gXsKiIqNFCCE1urOKYLpjQTitQRsNYFHTyJwwplfJ+t5M=");
                } else {
                    String errorLog = worker.adPosId + StringCipher.decrypt("H3p82ImB1cpimfwznBuuVA==") + code + " " + message;
                }

                long cost = SystemClock.uptimeMillis() - requestTime;
                String costLog = StringCipher.decrypt("fVnPPu5mCErQOK5qAaNdmw==") + worker.adPosId + StringCipher.decrypt("Pzw2ljKYBLNuFuGTnM/UymxPixpwkruW9l2n+OTXQHY=") + cost;

                StatisticsAdBean adBean = new StatisticsAdBean();
                adBean.setTargetAdWorkerHashCode(worker.hashCode());

                adBean.setSessionId(sessionId);
                adBean.setAdPosId(worker.adPosId);
                adBean.setStartRequestTime(requestTime);
                if (worker.isHighEcpmLoad()) {
                    // 如果是请求广告时配置，则使用请求完配置后的时间
                    adBean.setFinishRequestTime(worker.loadFinishTime);
                } else {
                    adBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }
                if (worker.isCacheCompare()) {
                    adBean.setStgType(StringCipher.decrypt("Lgq/MhV2hAfam0AjK081Ug=="));
                } else if (worker.isHighEcpmLoad()) {
                    adBean.setStgType(StringCipher.decrypt("c609z5xAMgoM+CXXIJuHxw=="));
                } else {
                    adBean.setStgType(StringCipher.decrypt("X+mafO1XNnnYxzsK8zPPBw=="));
                }
                adBean.setConfigResultCode(code);
                adBean.setConfigResultMessage(message);
                adBean.setLoadMode(worker.getLoadModeBinary());
                if (worker.params != null) {
                    adBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                // 接口结果上报，转化为onConfigResult字段
                AdStatistics.reportLoad(adBean);
                AdStatsReporter.getInstance(worker.context).saveAdRecord(3,
                        worker.adPosId, "", "", message);

                ThreadUtils.runInUIThread(() -> notifyFailed(message));
            }
        }
    }

    private void releaseAd() {
        String releaseLog = this + StringCipher.decrypt("4FxgQu+79Qyyc0VxCo/iv2sF7ockzvqcX1Y+2hf0AWo=");
        showFlag.set(true);

        if (adListener != null) {
            adListener.setListener(null);
        }

        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            if (!AdWorkerRegistry.getInstance().isLoaderInCache(this)) {
                String notCachedLog = this + StringCipher.decrypt("NRVNU/BpnXeF3oj6CksV5AgPivKqE830k4qx83KS25AxsLkUqYRSayCTGy/yvzC9");
            } else if (currentLoader.isHasTransferShow()) {
                String destroyLog = this + StringCipher.decrypt("wBw79CsPo3aDEHsS4wLteQ==") + currentLoader;
                destroyLoader(currentLoader);
            }
        }
        context = null;
        params = null;
    }

    private void tryLoadAd() {

        // SDK初始化检查
        if (!AdSdkInitializer.isSdkInitialized()) {
            if (adListener != null) {
                adListener.onAdFailed(StringCipher.decrypt("ub0rqpGtOkhzjJcTNtjp7FJCAdwbxze08VkBMxad/8w="));
            }
            return;
        }

        if (isShowing()) {
            // 广告已经在显示中，不让操作
            StringCipher.decrypt("CINtYlOdnHxADuuE/X2jWJIZGJoHllB0XKPN7HR3OrhMqNpe2korMcVSmGynSeei");
            return;
        }

        boolean globalConfigLoaded = AdConfigManager.getInstance().isConfigLoaded();
        boolean globalConfigExpired = AdConfigCache.isGlobalConfigExpired();

        if (!globalConfigLoaded || globalConfigExpired) {
            if (!globalConfigLoaded) {
                StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7d7GC5u/lL3KSef8N6v1Izk=");
                StringCipher.decrypt("Mps1iHRhE6SKm4YA4vbn0sgGRaTP24YrScdGmqY5JN+fo6Q0wrkFalwSaHKavEFv");
            } else {
                StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7d7GC5u/lL3KSef8N6v1Izk=");
                StringCipher.decrypt("Mps1iHRhE6SKm4YA4vbn0vAURhk0kH4dOCyYTVWBF6pJo2iWOjR/5PlZYR+Z/0MqCh8jjoTde5p8Y+4v46m9bA==");
            }

            if (!AdConfigManager.getInstance().isConfigLoading()) {
                // 触发获取全局配置的请求
                AdConfigManager.getInstance().refreshConfig();
            } else {
                StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7d7GC5u/lL3KSef8N6v1Izk=");
                StringCipher.decrypt("e8NZbMRx2drVtlxWlCRgcfBd8Fqwjesv7WTMneULfd0yV4sH8uENAoZg5p9d1ZbU");
            }
        }

        GlobalConfigBean globalConfig = AdConfigCache.getGlobalConfig();
        List<String> closePositionList = null;
        if (globalConfig != null) {
            closePositionList = globalConfig.closePositionList;
        }
        String closeListLog = StringCipher.decrypt("oE6geO7Nv0mrCV5BNkby+yHppeb3kdKk23wJIUU6oYUAJPwvjfNn+Hn2DOrTYhl+") + GlobalConfigBean.listToString(closePositionList);

        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(adPosId)) {
            StringCipher.decrypt("og+KARz4lTUaAyS5j0pQVwAjItbd4tXo/6DV9733TPuP5nCFhxCaeOUZYCf/HyH16INRd7yBSi5i5rX3+GUzIzRw8hJ/UOtQIdaFET1sgDk=");
            StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3rvEetSYqs77za8RI9ZFbl3yZbc2mRga7LGmkhw0Z7bPOvH+92yK4RUZCBfF6fLq2EKsLHR9wCsEXTN7dnM1fwd2fFTxOWKTDju5KoeZO5DpQXloO5S9uSv63D68HjqLDax29bKS5gzQcg2UkfqEVJDo=");
            if (adListener != null) {
                adListener.onAdFailed(StringCipher.decrypt("og+KARz4lTUaAyS5j0pQVwAjItbd4tXo/6DV9733TPuP5nCFhxCaeOUZYCf/HyH16INRd7yBSi5i5rX3+GUzIzRw8hJ/UOtQIdaFET1sgDk="));
            }
            return;
        }

        workerStats.reset();

        if (isHighEcpmLoad()) {
            CommonCachedExecutors.getInstance().execute(() -> loadOnUiThread());
            return;
        }

        requestStartTime = SystemClock.uptimeMillis();

        PositionConfigBean bean = AdConfigCache.loadPositionConfig(adPosId);

        String sessionId = AdStatistics.newSessionId();

        if (isPreloadMode()) {
            // 记录拉取请求
            StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
            statisticsAdBean.setAdPosId(adPosId);
            statisticsAdBean.setSessionId(sessionId);
            AdStatistics.recordStart(statisticsAdBean);

            if (bean != null) {
                this.vAdPosId = bean.getVAdPosId();
                this.adPositionType = bean.getAdPositionType();
                this.adPositionTypeName = bean.getAdPositionTypeName();

                workerStats.fillPositionInfo(bean, sessionId);
                cacheKey = getCachePosKey();

                // 虚拟广告位兼容, 原广告位一样的虚拟广告位id视为同一广告.
                if (!TextUtils.isEmpty(vAdPosId)) {
                    if (AdWorkerRegistry.getInstance().hasPositionState(vAdPosId, this)) {
                        String sameLog = adPosId + " " + vAdPosId + StringCipher.decrypt("tWDTgz1+GDay/lhR0yzO+MLEQgUioelAoF4E9tJlqDqVPvOAdgBUQUjOqd5dgUYX");
                        return;
                    } else {
                        String differentLog = adPosId + " " + vAdPosId + StringCipher.decrypt("wWm9CTx4jOY9VoovMHMaLZwVL1k3BnmeCIjwcs5PRg1F44XNXdTvzbWgWO7PkzgT");
                    }
                }
            }

            if (!loading.compareAndSet(false, true)) {
                StringCipher.decrypt("6bhBukJYBpo3wva50If83IROFgPBg8OhFcRh/rOWdja/3by59fdkwTYtqDLh8HfHerbSqAAcMQJmiBjXZGcwYA==");
                return;
            }

            if (!isStratifyFinished()) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isHasTransferShow()) {
                    StringCipher.decrypt("6bhBukJYBpo3wva50If83Gex7qAGtX66kwyXjUczGSEbqS+Pk0ZexRZh5PRmA3eSq8MsMZgcejGRIu6+jrUud1U32dQpm+7HplmTacGEDwA=");
                    if (null != adListener) {
                        adListener.onAdLoaded();
                    }

                    return;
                }
            }

            String adScene = (getParams() != null ? getParams().getAdScene() : null);
            workerStats.onAdRequest(adScene);

            if (bean != null) {
                vAdPosId = bean.getVAdPosId();
                adPositionType = bean.getAdPositionType();
                adPositionTypeName = bean.getAdPositionTypeName();
                AdLoader loader = pickCachedLoader(bean);
                if (loader != null) {
                    startCacheShow(bean, loader, sessionId);
                    // 再次获取一次最新广告
                    AdProductController.getInstance(context).requestAd(sceneProductId, adPosId, sessionId, null);
                    return;
                }
            }
        }

        if (isCacheLoad() && bean != null) {
            this.vAdPosId = bean.getVAdPosId();
            this.adPositionType = bean.getAdPositionType();
            this.adPositionTypeName = bean.getAdPositionTypeName();
            cacheKey = getCachePosKey();
            AdLoader loader = pendingLoader;
            if (loader != null) {
                startStratify(bean, loader);
                String stratifyLog = adPosId + " " + vAdPosId + StringCipher.decrypt("UDJtMQ/bHOOCrFY0ekQnzEv0aNshCX1hgTq2UE1RqalkXlAhYDn7hQ8IAm+HvqkqP21457aA9xMbsnPvE2rylg==");
            }
            return;
        }

        if (isBidLoad() && bean != null) {
            vAdPosId = bean.getVAdPosId();

            String posKey = getCachePosKey();
            if (AdLoaderCache2.getNormalCache().peekLoader(posKey) != null) {
                String cachedLog = adPosId + " " + vAdPosId + StringCipher.decrypt("q+AsjYrzpqsrdi/Z11q8xwlofQzVOmeSjFipIjU5fZawqzkRArJiNBShwUY+oUj5");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                return;
            }
        }

        String requestLog = StringCipher.decrypt("Oj00qybSE7VGtaSAkFpFfA==") + adPosId + StringCipher.decrypt("oZsFdShu46Nxd6UjDS6ooTfZTcAqPKJ+0x28of0d5yu6Qs4cPIjA/nv/nM74Dtmt");

        getPositionState(sessionId).setTimestamp(SystemClock.uptimeMillis());

        AdProductController.getInstance(context).requestAd(sceneProductId, adPosId, sessionId, new WorkerLoadListener(this, sessionId));

    }

    private AdLoader pickCachedLoader(PositionConfigBean bean) {
        String cacheKey = getCachePosKey();
        String positionCacheKey = getPositionTypeId();
        String adCodeShareCacheKey = getAdPositionTypeString();
        // 是否启用高价缓存池
        AdLoader highEcpmLoader;
        if (bean.isEnableCacheHighEcpmAdPool()) {
            StringCipher.decrypt("fey++RPm8mgmAbbIgHenQizjmctafjlE80fh/J2DtgOfzhXuwk6lBdVOL6TNY6Zo");
            highEcpmLoader = AdLoaderCache2.getHighEcpmCache().fetchLoader(positionCacheKey);
            if (highEcpmLoader != null) {
                String highIdLog = StringCipher.decrypt("Sfn93guDJixgu73sjCWx0/+l7puuXIw8ZJglyedtdDU=") + highEcpmLoader.getPositionId();
                String highEcpmLog = StringCipher.decrypt("Sfn93guDJixgu73sjCWx0/jfUZ1bxFHnPSEB+1Ew9owPsTG9HwVt/ib0Bweo7TQv") + highEcpmLoader.getEcpm();
            } else {
                StringCipher.decrypt("vo8L82IfMlnbYyek/OXEOau1FFyZplA7fp8s+m6Fzpo=");
                // 没有取到高价缓存池的loader时清空缓存池
                AdPoolManager.getInstance().clearPool(positionCacheKey);
            }
        } else {
            StringCipher.decrypt("si72hbwuyqvchc1idn+MgkX4zAs/BVsNO1N8CYQyGu3A+rBIiyT0TrMBs985HQee");
            highEcpmLoader = null;
        }
        // 取共享Loader
        AdLoader shareLoader = AdLoaderCache2.getShareCache().findShareLoader(adCodeShareCacheKey, getAdPosId(), getVAdPosId());
        boolean hasShareLoader = AdLoaderCache2.getShareCache().hasShareLoader(cacheKey, adCodeShareCacheKey);
        if (shareLoader != null) {
            String shareIdLog = StringCipher.decrypt("khSJyohqDfTdL2hfBSNiU/H8iaB54e8k/aBuE/iwXkg=") + shareLoader.getPositionId();
            String shareEcpmLog = StringCipher.decrypt("khSJyohqDfTdL2hfBSNiU7LRIZAXsQZB3GDYuZ42vIseFBCE7u5bYVukWTBirQOM") + shareLoader.getEcpm();
        } else {
            StringCipher.decrypt("T7ZwxVQIYhOerYELBzLRo293o13cMvpcgHOCvQ9RUAc=");
        }


        AdLoader normalLoader;
        // 缓存配置是否启用
        if (bean.isEnableCache()) {
            StringCipher.decrypt("A+RMuP/W8hOUIYbTvw3obooP2iOM7BzEKMBm2/fE1Ew=");
            normalLoader = AdLoaderCache2.getNormalCache().peekLoader(cacheKey);
            if (normalLoader != null) {
                String normalIdLog = StringCipher.decrypt("q1Ilr7N0mH3wf9Yk7nIpG5zQl6RtSPOc1XOE8StyxzY=") + normalLoader.getPositionId();
                String normalEcpmLog = StringCipher.decrypt("q1Ilr7N0mH3wf9Yk7nIpG8jsnsh0nx3RQwmCsNEkCV8Q3h/6QM5YLsp7SZJJLBSK") + normalLoader.getEcpm();
            } else {
                StringCipher.decrypt("Yd+z79mjwvTQKEBYylr2uuF7zwpj+1G0sDv6PEPtdlM=");
            }
        } else {
            StringCipher.decrypt("CNUa6mgktxhHfOMWUDY77xbWvaRhlzO98VxJCLLg2OfEXrihUHiSEYXd3+sUijJhASNdC3fh6xTDqfZsbUFUNJF/ovd2X1Hzyk0xYDj8agI=");
            normalLoader = null;
        }

        AdLoader cachedLoader = pickHigherEcpmLoader(pickHigherEcpmLoader(highEcpmLoader, shareLoader), normalLoader);


        if (highEcpmLoader == null && normalLoader == null && !hasShareLoader) {
            cachedLoader = null;
        }


        if (cachedLoader != null) {
            // 如果命中的不是高价缓存池
            if (highEcpmLoader != null) {
                if (highEcpmLoader != cachedLoader) {
                    highEcpmLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(highEcpmLoader.getEcpm());
                    double ecpm = cachedLoader.getEcpm();
                    highEcpmLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(ecpm);
                }
            }
            String cachedLog = StringCipher.decrypt("cShQoBrlJyQ5Ez3W1WN0Qtt/db4HeD76omM7M8W+xeE=") + cachedLoader.getPositionId();
            if (cachedLoader.isHighEcpmPoolCache()) {
                this.cacheKey = positionCacheKey;
                return AdLoaderCache2.getHighEcpmCache().takeHighEcpmLoader(positionCacheKey);
            } else if (cachedLoader.isAdCodeSharePoolCache()) {
                this.cacheKey = adCodeShareCacheKey;
                return AdLoaderCache2.getShareCache().takeShareLoader(adCodeShareCacheKey, getAdPosId(), getVAdPosId());
            } else {
                this.cacheKey = cacheKey;
                return AdLoaderCache2.getNormalCache().takeLoader(cacheKey);
            }
        }
        return null;
    }

    /**
     * 从两个缓存广告AdLoader中选出ecpm更高的一个, 相等时取第一个
     *
     * @param ecpmLoader  第一个缓存广告AdLoader
     * @param ecpmLoader2 第二个缓存广告AdLoader
     * @return ecpm更高的AdLoader
     */
    private AdLoader pickHigherEcpmLoader(AdLoader ecpmLoader, AdLoader ecpmLoader2) {
        if (ecpmLoader2 != null) {
            if (ecpmLoader != null) {
                return ecpmLoader.getEcpm() >= ecpmLoader2.getEcpm() ? ecpmLoader : ecpmLoader2;
            } else {
                return ecpmLoader2;
            }
        }
        return ecpmLoader;
    }

    private void recordLoadStage(String sessionId) {
        AdLoaderStratifyGroup item = stratifyNode;
        boolean isBidding = (item instanceof BiddingStratifyGroup);

        boolean hasMulti = false;
        boolean hasSingle = false;
        for (; item != null; item = item.getParentGroup()) {
            if (item.countLoaders() < 2) {
                // 单广告
                if (!hasSingle) {
                    hasSingle = true;
                }
            } else if (!hasMulti) {
                hasMulti = true;
            }

            if (hasSingle && hasMulti) {
                break;
            }
        }

        String stage;
        if (hasMulti) {
            // 多广告
            stage = (isBidding ? StringCipher.decrypt("hSTGmPj4KTgSEeL6Q5wAWg==") : StringCipher.decrypt("owBDOUCs5xT2oCZVHk3UgQ=="));
        } else {
            stage = (isBidding ? StringCipher.decrypt("aSbgAObNSdOJTDcYZmi8rg==") : StringCipher.decrypt("WXKFPUtX1TVOTZ2VoWv3Xw=="));
        }

        getPositionState(sessionId).setEventId(stage);
    }


    private void notifyShowError(ErrorInfo error) {
        workerStats.onLoadFailed(this, getCurrentLoader(), error);
    }

    private void startStratify(PositionConfigBean bean, AdLoader pendingLoader) {
        AdConfig config = new AdConfig();
        config.setWorker(this);
        config.setAdPosId(adPosId);
        config.setListener(adListener);
        config.setContext(context);
        config.setParams(params);

        config.setStgId(bean.getStgId());
        config.setAdPositionType(bean.getAdPositionType());
        config.setPriorityFlag(pendingLoader.getPriorityS() == 0 ? 0 : 1);

        config.setSessionId(pendingLoader.getSessionId());

        stratifyNode = ChainAdLoaderGroup.create(config, pendingLoader);
        appendLog(StringCipher.decrypt("0jW71eKZSVkSCg48yo23Kw==") + pendingLoader.getSource().getSourceType());
        appendLog(StringCipher.decrypt("iDjCRvC1mDUIWg//KiWt82iNAVvsFQdlCcXBTsEp4cA=") + pendingLoader.getPriorityS());
        appendLog(StringCipher.decrypt("EOn09oMr9wOESf1gXHNdlv4vaXtWjdH5e3ySwTr0+i8=") + pendingLoader.getWeightL());
        appendLog(StringCipher.decrypt("5WIW82qSceuocWXqJft7E0VnIBTj+pByj9lzcqxXk7E="));
        appendLog(StringCipher.decrypt("li/5iCdlLHMkjfvZno5WMw==") + pendingLoader.getPositionId());
        stratifyNode.startLoading();
    }

    private void destroyLoader(AdLoader currentLoader) {
        if (currentLoader == null) {
            return;
        }

        // 释放loader
        currentLoader.getParentAdLoaderStratifyGroup();
        currentLoader.destroy();
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }


    private void addFlag(int flag) {
        stateFlags = flag | stateFlags;
    }

    private void resetState() {
        stateFlags = 0;
    }

    private boolean hasFlag(int flag) {
        return (stateFlags & flag) == flag;
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        if (AdConfigManager.getInstance().hasProductId(request.getAdProductId())) {
            this.sceneProductId = request.getAdProductId();
            this.adPosId = AdConfigManager.getInstance().getPositionId(this.sceneProductId);
        } else {
            this.sceneProductId = null;
            this.adPosId = request.getAdProductId();
        }

        this.params = params;
        this.setListener(listener);
        this.request = request;

        this.logPrefix = StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7W+MuXEslGswQ5d9bF1nKgE=") + adPosId;

        loading = new AtomicBoolean(false);
        workerStats = new AdStatTracker(adPosId);
        loadFailed = false;
    }

    public static AdWorker recreate(AdWorker mADWorker) {
        Context appContext = mADWorker.context != null ? mADWorker.context : AdSdkInitializer.getApplication();
        if (mADWorker.params != null) {
            mADWorker.params.resetEventDataJsonObject();
        }
        return new AdWorker(appContext, mADWorker.request, mADWorker.params);
    }

    public AdSource getAdSource() {
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            return currentLoader.getSource();
        }
        return null;
    }

    AdEventRecord getPositionState(String sessionId) {
        AdEventRecord state;
        if (positionStates.containsKey(sessionId)) {
            state = positionStates.get(sessionId);
        } else {
            state = new AdEventRecord();
            state.setAllowedByRate(AdConfigManager.getInstance().isAllowedByRate(adPosId));
            positionStates.put(sessionId, state);
        }
        return state;
    }

    public boolean isPreloadMode() {
        return this.hasFlag(1);
    }

    public boolean isAutoLoad() {
        return this.hasFlag(2);
    }

    public boolean isCacheCompare() {
        return this.hasFlag(4);
    }

    public boolean isCacheInfoMode() {
        return this.hasFlag(4);
    }

    public boolean isCacheLoad() {
        return this.hasFlag(8);
    }

    public boolean isCacheFlag() {
        return this.hasFlag(16);
    }

    public boolean isSelfLoad() {
        return this.hasFlag(32);
    }

    public boolean isHighEcpmLoad() {
        return this.hasFlag(64);
    }

    public boolean isBidLoad() {
        return this.hasFlag(128);
    }

    public boolean isPrefetchLoad() {
        return this.hasFlag(256);
    }

    public boolean isRetryLoad() {
        return this.hasFlag(512);
    }

    public boolean isTargetedByOther() {
        return transferred;
    }

    public void markCacheFlag() {
        this.addFlag(16);
    }

    public ICacheOperate getCacheOperate() {
        // 已存在缓存
        if (cacheOperate != null) {
            return cacheOperate;
        }
        if (isHighEcpmLoad()) {
            cacheOperate = AdLoaderCache2.getHighEcpmOperate(cacheKey);
        } else {
            cacheOperate = AdLoaderCache2.getNormalOperate(cacheKey);
        }
        return cacheOperate;
    }

    public void putCache(String sessionId) {
        ICacheOperate entry = this.getCacheOperate();
        if (isHighEcpmLoad()) {
            AdLoaderCache2.getHighEcpmCache().mergeEntries(sessionId, entry);
        } else {
            AdLoaderCache2.getNormalCache().mergeEntries(sessionId, entry);
        }
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /** 分层组键的前缀 */
    public String getGroupKeyPrefix() {
        return cacheKey;
    }

    /** 本广告位在全局缓存中的键 */
    public String getCacheTag() {
        return cacheKey;
    }

    /** 全局配置开启了竞价缓存时, 分层组可用缓存中更高价的广告源替换 */
    public boolean isCacheEnabled() {
        return !isHighEcpmLoad() && AdConfigManager.getInstance().isBidCacheEnabled();
    }

    /** 未被释放 */
    public boolean isEnabled() {
        return context != null;
    }

    /** 把本广告位缓存的广告源交回全局缓存池 */
    public void releaseKey(String key) {
        putCache(key);
    }

    public AdStatsBean getStatistics() {
        return workerStats.getStatistics();
    }

    public void putLoader(String sessionId, AdLoader loader) {
        ICacheOperate entry = this.getCacheOperate();
        entry.putCache(sessionId, loader);
    }

    public AdLoader getCachedLoader(String key, String positionId, int index) {
        return getCacheOperate().getCachedLoader(key, positionId, index);
    }

    public void increaseRequestCount(String sessionId) {
        AdEventRecord state = getPositionState(sessionId);
        state.setRetryTimes(state.getRetryTimes() + 1);
    }

    public void increaseFillCount(String sessionId) {
        AdEventRecord state = getPositionState(sessionId);
        state.setEventType(state.getEventType() + 1);
    }

    public long getRequestDuration(String sessionId) {
        return workerStats.getElapsedTime(sessionId);
    }

    public String getCachePosKey() {

        if (TextUtils.isEmpty(vAdPosId)) {
            return adPosId;
        }
        return vAdPosId;
    }

    public boolean isPositionLoaded(String sessionId) {
        return getPositionState(sessionId).isUploaded();
    }

    public boolean isLoaderPositionReady(String sessionId) {
        return getPositionState(sessionId).isReported();
    }

    public String getUnitRequestType(String sessionId) {
        AdEventRecord state = getPositionState(sessionId);
        return state.getEventId();
    }

    public int getFillCount(String sessionId) {
        AdEventRecord state = getPositionState(sessionId);
        return state.getEventType();
    }

    public int getPositionType() {
        return adPositionType;
    }

    public String getPositionTypeId() {
        return String.valueOf(adPositionType);
    }

    public String getAdPositionTypeString() {
        return String.valueOf(adPositionType);
    }

    private void postShowError(final ErrorInfo info) {
        ThreadUtils.runInUIThread(() -> notifyShowError(info));
    }

    public void setAdPath(SceneAdPath adPath) {
        if (adPath == null) {
            StringCipher.decrypt("AJ7m/fswUxu9nYWcQPzyQpsw6g+fBOh9D0xKeCTLAcM=");
            return;
        }

        String pathLog = StringCipher.decrypt("i8gEu60Tv9QQXT+O0u1O5AUGaHcjvN0/yx/2CotgcL4=") + adPath.getActivityEntrance() + StringCipher.decrypt("6w5gUHFRB9hxa3X3C+EVKQ==") + adPath.getActivitySource();
        request.setAdPath(adPath);
    }

    public Double getBidLimitEcpm() {
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem = this.highEcpmItem;
        if (highEcpmItem == null) {
            return null;
        }
        return highEcpmItem.bidLimitEcpm;
    }

    public Double getBidLimit() {
        CacheInfo info = this.cacheInfo;
        if (info == null) {
            return null;
        }
        return info.getEcpm();
    }

    public AdLoader getCurrentLoader() {
        if (stratifyNode != null) {
            return stratifyNode.peekLoader();
        }
        return null;
    }

    public AdLoaderStratifyGroup getStratifyGroup() {
        return stratifyNode;
    }

    public boolean containsLoader(AdLoader loader) {
        if (stratifyNode != null) {
            return stratifyNode.isTopLoader(loader);
        }
        return false;
    }


    public AdInfo getAdInfo() {
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            return currentLoader.getAdInfo();
        }
        return null;
    }


    public boolean isShowing() {
        return showFlag.get();
    }

    public boolean isNativeRender() {
        return getCurrentLoader() != null && getCurrentLoader().isSupportNativeRender();
    }

    public AdWorkerParams getParams() {
        return params;
    }

    void addListener(IAdListener listener) {
        listeners.add(listener);
    }

    public void showAd(Activity activity) {
        showAdWithParams(activity, -1, null);
    }

    public void showAdAt(Activity activity, int showFlag) {
        showAdWithParams(activity, showFlag, null);
    }

    public void showAdWithParams(Activity activity, int showFlag, AdWorkerParams params) {
        if (params != null) {
            this.params = params;
        }
        ThreadUtils.runInUIThread(() -> showAdInternal(activity, showFlag));
    }

    public void destroy() {
        ThreadUtils.runInUIThread(() -> releaseAd(), false);
    }

    public void closeAd() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            destroyLoader(currentLoader);
        }
    }

    private void loadOnUiThread() {
        ThreadUtils.runInUIThread(() -> startHighEcpmLoad());
    }

    private void startHighEcpmLoad() {
        if (highEcpmItem != null) {
            String sessionId = AdStatistics.newSessionId();
            getPositionState(sessionId).setTimestamp(cacheTimeMillis);
            if (highEcpmItem.isSuccess()) {
                new WorkerLoadListener(this, sessionId).onConfigLoaded(highEcpmItem);
            } else {
                new WorkerLoadListener(this, sessionId).onConfigFailed(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(StringCipher.decrypt("WcCMV6LaAKOdnPg/1HOf69UMxIIK6IkjbjwiNTlQA09lRwDhdl6+EgEtdGsxLbzS"));
            }
        }
    }

    private void applyPreloadType(StatisticsAdBean bean, AdStatsBean stats) {
        bean.setMSessionId(stats.getAdType());
        if (isCacheCompare()) {
            bean.setPreloadType(3);
        } else if (isHighEcpmLoad()) {
            bean.setPreloadType(4);
        } else if (!isAutoLoad() && !isSelfLoad()) {
            bean.setPreloadType(0);
        } else if (isPrefetchLoad()) {
            bean.setPreloadType(1);
        } else if (isRetryLoad()) {
            bean.setPreloadType(2);
        } else {
            bean.setPreloadType(0);
        }
    }

    public synchronized void recordStatisticsAndFinish(String sessionId) {
        AdEventRecord state = getPositionState(sessionId);

        boolean uploaded = state.isUploaded(); // 该sessionId是否上报过
        int fillCount = state.getRetryTimes();
        int unitRequestNum = state.getEventType();
        String unitRequestType = state.getEventId();
        StatisticsAdBean statisticsAdBean = state.getAdBean(); // 统计使用的广告实体

        statisticsAdBean.setMSessionId(workerStats.getSessionId());

        if (!uploaded) {
            AdLoader currentLoader = getCurrentLoader();

            long startRequestTime = statisticsAdBean.getStartRequestTime();
            long requestTime = SystemClock.uptimeMillis();
            if (currentLoader != null) {
                String posLog = StringCipher.decrypt("Dv9EOz6+WO6o37v70J7s82jNqEEjTDFeXVSfbmw1FtU=") + adPosId;
                String loaderLog = StringCipher.decrypt("voKOSYUbV317t783pT3DZShLpGPeoQbda9F8+MaBV4ojwOQANEujbv9p53t7PTNv") + currentLoader.getPositionId() + StringCipher.decrypt("Bo1z7qT+HpRkx+h0fLwebxBcL1ibeA3FOEd5gRKU5ZM=") + currentLoader.getSceneAdId() + StringCipher.decrypt("Q/cbXgJZoI6QNNhi5rr8Aw==") + currentLoader.getEcpmByProperty();

                if (currentLoader.isAdCodeSharePoolCache() && !currentLoader.getSessionId().equals(sessionId)) {
                    // 共享缓存来自其他请求时，沿用本次记录下来的广告实体
                    StringCipher.decrypt("GDBcO93F3N/zqBgljh9gmC4CxvXB+JI8a0FdgDkZxw0lGW9Gep3B1uq33mLboWl+wGKZVitQwo+7qNIRjBZkEBdhvM9faAE3aex2wNB/N2zZ+zGN3RcTTYaAq4RELmb+kVXjEE/b/W9tcrsPlO75I9RM9BHM8hH0ilKmweNzs3tpALwK1zukUoJ5arKN+WnAkczQDrt+XhWIsJ/+UrRMBw==");
                    String sharePosLog = StringCipher.decrypt("Dv9EOz6+WO6o37v70J7s82jNqEEjTDFeXVSfbmw1FtU=") + adPosId;
                    StringCipher.decrypt("GDBcO93F3N/zqBgljh9gmC4CxvXB+JI8a0FdgDkZxw0lGW9Gep3B1uq33mLboWl+wGKZVitQwo+7qNIRjBZkEBdhvM9faAE3aex2wNB/N2zZ+zGN3RcTTYaAq4RELmb+kVXjEE/b/W9tcrsPlO75I9RM9BHM8hH0ilKmweNzs3tpALwK1zukUoJ5arKN+WnAkczQDrt+XhWIsJ/+UrRMBw==");
                } else {
                    statisticsAdBean = currentLoader.getStatisticsAdBean();
                }

                applyPreloadType(statisticsAdBean, getStatistics());
                if (isCacheCompare()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt("Lgq/MhV2hAfam0AjK081Ug=="));
                    statisticsAdBean.setCachePlacementId(cacheInfo.getPlacementId());
                    statisticsAdBean.setCacheSourceId(cacheInfo.getSourceId());

                    statisticsAdBean.setCachePlacementEcpm(cacheInfo.getEcpm());
                    statisticsAdBean.setCachePlacementPriority(cacheInfo.getPriority());

                    statisticsAdBean.setCurrentPlacementId(currentLoader.getPositionId());
                    statisticsAdBean.setCurrentSourceId(currentLoader.getSource().getSourceType());

                    statisticsAdBean.setCurrentPlacementEcpm(currentLoader.getEcpm());
                    statisticsAdBean.setCurrentPlacementPriority(currentLoader.getStatisticsAdBean().getPriority());
                    statisticsAdBean.setCacheTake(currentLoader.getCacheTime() - cacheInfo.getCreateTime());
                } else if (isHighEcpmLoad()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt("c609z5xAMgoM+CXXIJuHxw=="));
                }

                if (currentLoader.getTargetWorker() != null) {
                    statisticsAdBean.setTargetAdWorkerHashCode(currentLoader.getTargetWorker().hashCode());
                }
                statisticsAdBean.setFillCount(fillCount);
                statisticsAdBean.setUnitRequestNum(unitRequestNum);
                statisticsAdBean.setUnitRequestType(unitRequestType);
                statisticsAdBean.setOpenShare(currentLoader.getStatisticsAdBean().isOpenShare());

                long startSendEndTime = state.getEventTime();
                long timeCost = requestTime - startSendEndTime;
                if (timeCost <= 0L) {
                    timeCost = SystemClock.uptimeMillis() - startSendEndTime;
                }

                workerStats.setStartTime(timeCost);

                StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7QYeZVkOSQaapPpRyEQFCjE=");
                StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3rsIhOnhLqEn37uBEZzZA/2yi8+oigPOn8pJfmmjdB1gX53/4nYYiIuncP7+/JelePQ==");
                StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7QYeZVkOSQaapPpRyEQFCjE=");
                String costLog = StringCipher.decrypt("oWdq5/6HqI1QbOhVkuu/U5WFrbU1OvWAR+RBrYV3Cmo=") + statisticsAdBean.getPlacementId() + StringCipher.decrypt("GJEvLlSZ1TVngwxW9CcEBA==") + timeCost;
                StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7QYeZVkOSQaapPpRyEQFCjE=");
                StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3rsIhOnhLqEn37uBEZzZA/2yi8+oigPOn8pJfmmjdB1gX53/4nYYiIuncP7+/JelePQ==");

                AdStatistics.recordTiming(statisticsAdBean, startSendEndTime, requestTime, timeCost);
                state.setUploaded(true);

                if (state.isFinished()) {
                    state.setFinished(false);
                    workerStats.reportResult(stratifyNode);
                }

                StatisticsAdBean adBean = currentLoader.getStatisticsAdBean();
                BidRecordManager.getInstance().notifyLoaded(true, adBean.getSessionId(),
                        currentLoader.getSourceSessionId(), adBean.getAdPosId(), currentLoader.getPositionId(),
                        currentLoader.getPositionType(), adBean.getTrueEcpm(), adBean.getSourceId(), false, System.currentTimeMillis());
            } else {
                applyPreloadType(statisticsAdBean, getStatistics());
                if (isCacheCompare()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt("Lgq/MhV2hAfam0AjK081Ug=="));
                } else if (isHighEcpmLoad()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt("c609z5xAMgoM+CXXIJuHxw=="));
                }
                statisticsAdBean.setTargetAdWorkerHashCode(hashCode());
                statisticsAdBean.setFillCount(0);
                statisticsAdBean.setUnitRequestNum(unitRequestNum);
                statisticsAdBean.setUnitRequestType(unitRequestType);
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdStatistics.recordTiming(statisticsAdBean, startRequestTime, requestTime, statisticsAdBean.getAdRequestTake());

                StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7QYeZVkOSQaapPpRyEQFCjE=");
                StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3rsIhOnhLqEn37uBEZzZA/2yi8+oigPOn8pJfmmjdB1gX53/4nYYiIuncP7+/JelePQ==");
                StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7QYeZVkOSQaapPpRyEQFCjE=");
                String costLog = StringCipher.decrypt("oWdq5/6HqI1QbOhVkuu/U5WFrbU1OvWAR+RBrYV3Cmo=") + adPosId + StringCipher.decrypt("qQGQvg3sQ+WEbqV2jIPpcg==") + statisticsAdBean.getAdRequestTake();
                StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7QYeZVkOSQaapPpRyEQFCjE=");
                StringCipher.decrypt("Rds4kitlyQa0lPEZVxU3rsIhOnhLqEn37uBEZzZA/2yi8+oigPOn8pJfmmjdB1gX53/4nYYiIuncP7+/JelePQ==");

                workerStats.setStartTime(statisticsAdBean.getAdRequestTake());

                state.setUploaded(true);
                if (state.isFinished()) {
                    state.setFinished(false);
                    workerStats.reportResult(stratifyNode);
                }
            }
        } else {
            String posLog = StringCipher.decrypt("Dv9EOz6+WO6o37v70J7s82jNqEEjTDFeXVSfbmw1FtU=") + adPosId;
            StringCipher.decrypt("wzbOn2vrtbyTlGUbfR6yZW+FGtXHm2G0PDY6ATurjRMlEcncpMMmlBJCeJdyQQDM");
        }
        putCache(cacheKey);
    }


    private void startCacheShow(PositionConfigBean bean, AdLoader cacheLoader, String tmpSessionId) {
        AdConfig config = new AdConfig();
        config.setWorker(this);
        config.setAdPosId(adPosId);
        config.setListener(adListener);
        config.setContext(context);
        config.setParams(params);

        config.setStgId(bean.getStgId());
        config.setAdPositionType(bean.getAdPositionType());

        config.setSessionId(tmpSessionId);

        config.setPriorityFlag(cacheLoader.getPriorityS() == 0 ? 0 : 1);

        AdWorker targetWorker = cacheLoader.getTargetWorker();
        if (targetWorker != null) {
            targetWorker.transferred = true;
            if (!targetWorker.isCacheCompare() && !targetWorker.isHighEcpmLoad()) {
                if (bean.isLocalCacheConfig()) {
                    cacheLoader.getStatisticsAdBean().setStgType(StringCipher.decrypt("/9OiqnFQf1yyv9pfIrWkhA=="));
                } else {
                    cacheLoader.getStatisticsAdBean().setStgType(StringCipher.decrypt("X+mafO1XNnnYxzsK8zPPBw=="));
                }
            } else if (targetWorker.isHighEcpmLoad()) {
                cacheLoader.getStatisticsAdBean().setAdModule(bean.getModuleId());
                cacheLoader.getStatisticsAdBean().setAdModuleName(bean.getModuleName());
                cacheLoader.getStatisticsAdBean().setAdPosName(bean.getAdPosName());

                cacheLoader.getStatisticsAdBean().setAdPositionType(bean.getAdPositionType());
                cacheLoader.getStatisticsAdBean().setAdPositionTypeName(bean.getAdPositionTypeName());
            }
        }

        stratifyNode = ChainAdLoaderGroup.create(config, cacheLoader);
        transferred = true;
        appendLog(StringCipher.decrypt("0jW71eKZSVkSCg48yo23Kw==") + cacheLoader.getSource().getSourceType());
        appendLog(StringCipher.decrypt("iDjCRvC1mDUIWg//KiWt82iNAVvsFQdlCcXBTsEp4cA=") + cacheLoader.getPriorityS());
        appendLog(StringCipher.decrypt("EOn09oMr9wOESf1gXHNdlv4vaXtWjdH5e3ySwTr0+i8=") + cacheLoader.getWeightL());
        appendLog(StringCipher.decrypt("5WIW82qSceuocWXqJft7EzbKZ8kyhAAK6SPMKNp3tro="));
        appendLog(StringCipher.decrypt("li/5iCdlLHMkjfvZno5WMw==") + cacheLoader.getPositionId());

        workerStats.markReady();
        stratifyNode.startLoading();
    }

    private void showAdInternal(Activity activity, int showFlag) {
        if (isShowing()) {
            return;
        }
        if (stratifyNode != null) {
            workerStats.recordStage(this, adPosId, stratifyNode.getPositionCode());
            AdStatistics.recordShow(adPosId, stratifyNode.getPositionCode());
            stratifyNode.showAd(activity, showFlag);
        }
    }

    private void createStratify(String sessionId, PositionConfigBean bean) {
        if (bean.getAdConfig() == null) {
            return;
        }
        if (stratifyNode != null) {
            if (AdSdkInitializer.isDebug()) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isHasTransferShow() && !adClosed) {
                    StringCipher.decrypt("6KyQzsxX6qWadgQp8+C6FoczgI33V5onnP6O2uteqIBKjwRq9ulRRN0QU0VsQRMjJS5nRZ/B1cQIWhh05Vgkqfp2Eswv4Yo5pKdDJPUaU4aK0Q2Tm3x0xnXhQIyJzXXS14gDbBseLGvNwlS9T3DsVD5jOVB0+x+iKRZnMD9ikZBLX5EcbfxwRBJ/th6hlUAb");
                    StringCipher.decrypt("jYAyL5o9TpJMrvPp/xQd0zmsnMGHJvZQ2Qb9NT0nwnhW7S7VxOMoKSQs1cbwKyP09AbafGRLdS8v79lsX7YkWE6vFWs6kJ2g32LViMgugpOBEGbQrVQj9L35VX6mJi7WaNfKxNxPhkDmDepy8YRj8LBBLcDeuPjhUDNM5GsLvID3cd42eFaadd+Ax9DL8+zel6BqptvLWe2z33duszfPlj51rMlo0AIUkz23RJBkTuQlWaIpoeLf6McfwvMYeTksYLtJnknhnqOWPdG2AJOlRK3XdfHjDPr235QUMlMdNuENM+Ncdx+5+oOouQ5G4hY7bvU0hzAsHk8R29PeQO+8enXD3fvJ1bRuuIB1F9teretZ5F6yi2I/oYfcPPXvys9V");
                    ToastUtils.showShort(StringCipher.decrypt("J01/6dQd7AmVLpsyykto5US5Aw+HRiARfHfw992ygGDZA4z81tfGIQ9fw6Ro/5PYkDRqxpkyxn4sHIhwkOrbRg=="));
                }
            }
            adClosed = false;
            stratifyNode.releaseLoaders(true);
        }
        long elapsed = SystemClock.uptimeMillis() - requestStartTime;
        boolean preload = isAutoLoad() || isCacheCompare() || isSelfLoad() || isHighEcpmLoad();
        LoaderStratifyFactory.Options options = new LoaderStratifyFactory.Options();
        options.sessionId = sessionId;
        options.preload = preload;
        options.context = context;
        options.worker = this;
        options.positionConfig = bean;
        options.request = request;
        options.elapsed = elapsed;
        stratifyNode = LoaderStratifyFactory.create(options);
    }

    public void reloadAd() {
        String reloadLog = this + StringCipher.decrypt("97n0j1nO3BQrV8Fsubsfjg==");

        this.resetState();
        this.addFlag(1);

        tryLoadAd();
    }

    public void reloadOnFailure() {
        this.resetState();
        this.addFlag(2);

        tryLoadAd();
    }

    public void restartWithFillFlag() {
        this.resetState();
        this.addFlag(32);
        tryLoadAd();
    }

    public void restartWithFlags() {
        this.resetState();
        this.addFlag(256);
        this.addFlag(2);

        tryLoadAd();
    }

    public void restartWithPreloadFlags() {
        this.resetState();
        this.addFlag(256);
        this.addFlag(32);
        tryLoadAd();
    }

    public void restartWithCacheFlags() {
        this.resetState();
        this.addFlag(512);
        this.addFlag(2);
        tryLoadAd();
    }

    public String getLoadModeBinary() {
        return Integer.toBinaryString(stateFlags);
    }

    public void setLoaderAndLoad(AdLoader loader) {
        this.resetState();
        this.addFlag(8);
        this.pendingLoader = loader;
        tryLoadAd();
    }

    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem, long cacheTimeMillis, long loadFinishTime) {
        this.resetState();
        this.addFlag(64);

        this.highEcpmItem = configItem;
        this.cacheTimeMillis = cacheTimeMillis;
        this.loadFinishTime = loadFinishTime;

        this.tryLoadAd();
    }

    public void setCacheInfo(CacheInfo cacheInfo) {
        this.resetState();
        this.addFlag(4);
        this.cacheInfo = cacheInfo;
        this.tryLoadAd();
    }

    public String getLogContent() {
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        return logBuilder.toString();
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String appendLog(String msg) {
        if (!AdSdkInitializer.isDebug()) {
            return StringCipher.decrypt("/napbHtcyIwB2+T5y0Y7csiavSwXrhbA5AHhpKmAwxY=");
        }

        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(msg);
        logBuilder.append("\n");
        return logBuilder.toString();
    }

    public void retryLoad() {
        this.resetState();
        this.addFlag(512);
        this.addFlag(32);
        tryLoadAd();
    }

    @Keep
    public void loadPushCacheSafe() {
        this.resetState();
        this.addFlag(2);
        this.addFlag(128);
        tryLoadAd();
    }

    public void setLogPrefix(String logPrefix) {
        this.logPrefix = logPrefix;
    }

    public String getLogPrefix() {
        return logPrefix;
    }

    public void setListener(IAdListener listener) {
        this.adListener = new BaseAdListener(listener, listeners) {
            @Override
            public void onAdShowed() {
                ThreadUtils.runInUIThread(() -> reportLoadSuccess());
                super.onAdShowed();
            }

            private void reportLoadSuccess() {
                workerStats.onLoadSuccess(AdWorker.this, getCurrentLoader());
            }

            @Override
            public void onAdFailed(String msg) {
                String failedLog = AdWorker.this + StringCipher.decrypt("hbkd07XNLpovjdEPkRZHGGzm+a2cymcM4QVMsGEwISI=");
                finishLoading();

                if (StringCipher.decrypt("e7hTRf9vUK31zZiwk3vGFsVmJvBGan1Oxzi7Gf69aiQ=").equals(msg)) {
                    loadFailed = true;
                }

                super.onAdFailed(msg);
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                AdWorker.this.postShowError(errorInfo);
                super.onAdShowFailed(errorInfo);
            }

            @Override
            public void onAdClosed() {
                adClosed = true;
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                String loadedLog = AdWorker.this + StringCipher.decrypt("hbkd07XNLpovjdEPkRZHGJHmInGH/2RO5Mit4v05RRs=");

                finishLoading();
                super.onAdLoaded();

                if (isShowing()) {
                    AdLoader currentLoader = getCurrentLoader();
                    if (currentLoader != null
                            && !currentLoader.isHasTransferShow()
                            && !currentLoader.isCache()
                            && currentLoader.getPriorityS() != 0) {
                        if (isHighEcpmLoad()) {
                            AdLoaderCache2.getHighEcpmCache().putLoader(cacheKey, currentLoader);
                        } else {
                            AdLoaderCache2.getNormalCache().storeLoader(cacheKey, currentLoader);
                        }

                    }
                }
            }
        };
    }

    private void resetLoading() {
        loading.compareAndSet(true, false);

        if (!destroyed) {
            AdWorkerRegistry.getInstance().removePositionState(this);
        }
    }

    private void finishLoading() {
        mainHandler.removeCallbacksAndMessages(null);
        loading.compareAndSet(true, false);
        destroyed = true;
    }

    public boolean isStratifyFinished() {
        AdLoaderStratifyGroup item = stratifyNode;
        if (item == null) {
            return true;
        }

        for (; item != null; item = item.getParentGroup()) {
            if (!item.allFailed()) {
                return false;
            }
        }
        return true;
    }

    public int getChainLength() {
        // 获取分层item列表长度
        int length = 0;
        AdLoaderStratifyGroup item = stratifyNode;
        if (item instanceof BiddingStratifyGroup) {
            item = ((BiddingStratifyGroup) item).getBiddingWorker();
        }
        while (item != null) {
            item = item.getParentGroup();
            length++;
        }

        return length;
    }

    public void recordLoaderStatistics(String sessionId, AdLoader loader) {
        AdEventRecord recordState = getPositionState(sessionId);

        StatisticsAdBean statisticsAdBean = loader.getStatisticsAdBean();
        StatisticsAdBean originBean = recordState.getAdBean();

        if (originBean != null) {
            originBean.setCsjRequestId(statisticsAdBean.getCsjRequestId());
            originBean.setPlacementRequestId(statisticsAdBean.getPlacementRequestId());
            originBean.setSourceId(statisticsAdBean.getSourceId());
            originBean.setPlacementId(statisticsAdBean.getPlacementId());
            originBean.setAdEcpm(statisticsAdBean.getAdEcpm());
            originBean.setAdEcpmReveal(statisticsAdBean.getTrueEcpm());
            originBean.setOpenShare(statisticsAdBean.isOpenShare());
        }
    }

    public IAdListener2 getAdListener() {
        return adListener;
    }

    public AdLoader pickLoader(boolean isHighEcpmReq) {
        String cacheKey = getCachePosKey();
        String positionCacheKey = getPositionTypeId();
        String adCodeShareCacheKey = getAdPositionTypeString();
        AdLoader cacheLoader;
        if (isHighEcpmReq) {
            cacheLoader = AdLoaderCache2.getHighEcpmCache().fetchLoader(positionCacheKey);
        } else {
            cacheLoader = null;
        }
        AdLoader shareLoader = AdLoaderCache2.getShareCache().findShareLoader(adCodeShareCacheKey, getAdPosId(), getVAdPosId());
        AdLoader normalLoader = AdLoaderCache2.getNormalCache().peekLoader(cacheKey);

        // 选择价格更高的缓存
        if (cacheLoader == null || shareLoader != null && shareLoader.getEcpm() > cacheLoader.getEcpm()) {
            cacheLoader = shareLoader;
        }

        return normalLoader == null || cacheLoader != null && !(normalLoader.getEcpm() > cacheLoader.getEcpm()) ? cacheLoader : normalLoader;
    }

    @Keep
    public void trackMGet() {
        workerStats.startLoad(getCurrentLoader(), getParams());
        if (loading.get()) {
            postShowError(new ErrorInfo(500, StringCipher.decrypt("27Irencn2Yiu8yt/uh2nCw==")));
        }
    }

    @Deprecated
    @Keep
    public void trackMPrepare() {
        if (AdSdkInitializer.isDebug()) {
            Toast.makeText(context,
                    StringCipher.decrypt("dcTgJTKAvlC/P6v40JntF608khIJjFehtgPlZLkptYX6MXdjbr/SEaqtpN8bU8iXLAOU0EHubncIr5MYQp6SxLnlzhKsHZTqaiZ3QPttfN4="),
                    Toast.LENGTH_SHORT).show();
        }
        AdWorkerParams params = this.params;
        workerStats.onAdRequest(params != null ? params.getAdScene() : null);
    }

}
