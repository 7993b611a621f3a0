package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.utils.SceneUtil;

/**
 * 一个广告源的加载器: 加载结果交给所在的分层组, 展示交给子类 (各广告平台实现).
 */
public abstract class AdLoader extends LifeCycleLoader {
    /** 配置中的竞价类型 */
    public static final int BID_TYPE_C2S = 1;
    public static final int BID_TYPE_S2S = 2;
    public static final int BID_TYPE_MULTILEVEL = 3;

    public String AD_LOG_TAG = "xmscenesdk_AdLoader";
    /** 竞价得到的价格, 未竞价时为 null */
    public Double curADSourceEcpmPrice;
    public boolean hasCallBackADLoadORADFailed;
    public boolean loadSucceed;
    public boolean mHasLoadResult;
    public StatisticsAdBean mStatisticsAdBean;
    public String positionId;
    public String adType;

    protected Context context;
    protected AdSource source;
    protected PositionConfigBean.PositionConfigItem positionConfigItem;
    protected IAdListener adListener;
    protected AdWorkerParams params;
    protected String sceneAdId;
    protected AdWorker targetWorker;
    protected String loadFailMessage;

    private AdLoader nextLoader;
    private AdLoader preLoader;
    private AdLoaderStratifyGroup parentGroup;
    private int currentIndex;
    private final String sourceSessionId = SceneUtil.newSessionId();
    private long cacheTime;
    private boolean parentHasProcess;
    private boolean hasTransferShow;
    private boolean highEcpmPoolCache;
    private boolean adCodeSharePoolCache;
    private boolean cache;
    private int cacheQuoteCount = 1;
    private boolean destroyed;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener listener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = listener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.positionId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        this.adType = source != null ? source.getSourceType() : null;
        this.mStatisticsAdBean = new StatisticsAdBean();
        mStatisticsAdBean.setPlacementId(positionId);
        mStatisticsAdBean.setSourceId(adType);
        if (positionConfigItem != null) {
            mStatisticsAdBean.setPriority(String.valueOf(positionConfigItem.getPriorityS()));
        }
    }

    // ---- 加载 ----

    /** 开始加载本广告源 */
    public void load() {
        mStatisticsAdBean.setStartRequestTime(System.currentTimeMillis());
        loadAfterInit();
    }

    /** 子类发起真正的广告请求 */
    protected abstract void loadAfterInit();

    /** 加载结束 (成功或失败) 后交给分层组处理下一步 */
    public void loadNext() {
        mHasLoadResult = true;
        if (loadSucceed) {
            cacheTime = System.currentTimeMillis();
        }
        mStatisticsAdBean.setFinishRequestTime(System.currentTimeMillis());
        AdLoaderStratifyGroup group = parentGroup;
        if (group != null) {
            if (isBiddingMode()) {
                group.postBidFailure(this);
            } else {
                group.postAdFailure(this);
            }
        }
    }

    public void loadFailStat(String message) {
        loadFailStat(-1, message);
    }

    public void loadFailStat(int code, String message) {
        loadSucceed = false;
        loadFailMessage = code + "-" + message;
    }

    // ---- 展示 ----

    public void show(Activity activity, int deadline) {
        if (destroyed) {
            showFailStat("loader destroyed");
            return;
        }
        hasTransferShow = true;
        preDoShow(activity);
        doShow(activity);
        AdCountManager.getInstance().recordShow(this);
    }

    protected abstract void doShow(Activity activity);

    public void showFailStat(String message) {
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(-1, message));
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    protected AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    // ---- 竞价 ----

    public boolean isBiddingMode() {
        return positionConfigItem != null
                && (positionConfigItem.getBidType() == BID_TYPE_C2S || positionConfigItem.getBidType() == BID_TYPE_S2S);
    }

    public boolean isBiddingModeS2s() {
        return positionConfigItem != null && positionConfigItem.getBidType() == BID_TYPE_S2S;
    }

    public boolean isMultilevelMode() {
        return positionConfigItem != null && positionConfigItem.getBidType() == BID_TYPE_MULTILEVEL;
    }

    /** 服务端竞价是否已拿到价格 */
    public boolean isBiddingStatusS2sGetPriceSuccess() {
        return isBiddingModeS2s() && curADSourceEcpmPrice != null;
    }

    /** 竞价胜出, 通知广告平台 (子类覆写) */
    public void biddingECPMWin(AdLoader loser) {
        mStatisticsAdBean.setTrueEcpm(getEcpm());
    }

    /** 竞价失败, 通知广告平台 (子类覆写) */
    public void biddingECPMLoss(AdLoader winner) {
    }

    public double getEcpm() {
        if (curADSourceEcpmPrice != null) {
            return curADSourceEcpmPrice;
        }
        return positionConfigItem != null ? positionConfigItem.getEcpm() : 0;
    }

    public double getEcpmByProperty() {
        return getEcpm();
    }

    // ---- 链表与分组 ----

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    /** 从本节点起第一个加载成功且未展示的广告源 */
    public AdLoader getSucceedLoader() {
        for (AdLoader l = this; l != null; l = l.nextLoader) {
            if (l.loadSucceed && !l.hasTransferShow) {
                return l;
            }
        }
        return null;
    }

    /** 同上, 服务端竞价的源须已拿到价格 */
    public AdLoader getSucceedLoaderConsiderS2S() {
        for (AdLoader l = this; l != null; l = l.nextLoader) {
            if (l.loadSucceed && !l.hasTransferShow && (!l.isBiddingModeS2s() || l.isBiddingStatusS2sGetPriceSuccess())) {
                return l;
            }
        }
        return null;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentGroup;
    }

    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup group) {
        this.parentGroup = group;
    }

    public void markParentHasProcess() {
        parentHasProcess = true;
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public int getIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    /** 断开与前后节点的连接 */
    public void disconnect() {
        if (preLoader != null && preLoader.nextLoader == this) {
            preLoader.nextLoader = nextLoader;
        }
        if (nextLoader != null && nextLoader.preLoader == this) {
            nextLoader.preLoader = preLoader;
        }
        preLoader = null;
        nextLoader = null;
    }

    /**
     * 把缓存中的本广告源交给另一个广告位使用
     */
    public AdLoader toEntity(Context context, AdWorker worker, AdWorkerParams params, String sessionId, IAdListener2 listener) {
        this.context = context;
        this.targetWorker = worker;
        this.params = params;
        this.adListener = listener;
        this.cache = true;
        mStatisticsAdBean.setMSessionId(sessionId);
        return this;
    }

    // ---- 缓存 ----

    public boolean isSupportCache() {
        return true;
    }

    public boolean isCache() {
        return cache;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public boolean isHighEcpmPoolCache() {
        return highEcpmPoolCache;
    }

    public void setHighEcpmPoolCache() {
        this.highEcpmPoolCache = true;
        this.cache = true;
    }

    public boolean isAdCodeSharePoolCache() {
        return adCodeSharePoolCache;
    }

    public void setAdCodeSharePoolCache() {
        this.adCodeSharePoolCache = true;
        this.cache = true;
    }

    /** 被引用一次后减少可复用次数 */
    public void subCacheQuoteCount() {
        if (cacheQuoteCount > 0) {
            cacheQuoteCount--;
        }
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public boolean isVADPosIdRequest() {
        return targetWorker != null && targetWorker.getVAdPosId() != null;
    }

    public boolean isSupportNativeRender() {
        return false;
    }

    // ---- 信息 ----

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public AdSource getSource() {
        return source;
    }

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    public void setTargetWorker(AdWorker worker) {
        this.targetWorker = worker;
    }

    public AdInfo getAdInfo() {
        AdInfo info = new AdInfo();
        info.setSourceType(adType);
        info.setPlacementId(positionId);
        info.setEcpm(getEcpm());
        return info;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return mStatisticsAdBean.getAdPositionType();
    }

    public int getPriorityS() {
        return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
    }

    public int getWeightL() {
        return positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public String getSessionId() {
        return mStatisticsAdBean.getSessionId();
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public void destroy() {
        destroyed = true;
        removeObserver();
        adListener = null;
    }
}
