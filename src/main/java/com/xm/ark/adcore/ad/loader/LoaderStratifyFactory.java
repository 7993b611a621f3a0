package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 按广告位配置构建广告位要运行的分层组:
 * 普通(瀑布流)广告源连成一条 {@link WaterfallGroup}; 有竞价广告源时由竞价组 {@link EcpmAdLoader}
 * 统领, 瀑布流组作为它的比价链 (biddingWorker) 并把加载事件通知竞价组.
 */
public final class LoaderStratifyFactory {
    static final int STRATIFY_WATERFALL = 0;
    static final int STRATIFY_BIDDING = 1;

    private LoaderStratifyFactory() {
    }

    public static final class Options {
        public String sessionId;
        public boolean preload;
        public Context context;
        public AdWorker worker;
        public PositionConfigBean positionConfig;
        public SceneAdRequest request;
        public long elapsed;
    }

    public static AdLoaderStratifyGroup create(Options options) {
        PositionConfigBean bean = options.positionConfig;
        if (bean == null || bean.isEmpty()) {
            return null;
        }
        List<AdLoader> waterfall = new ArrayList<>();
        List<AdLoader> bidding = new ArrayList<>();
        for (PositionConfigBean.PositionConfigItem item : bean.getAdConfig()) {
            AdLoader loader = createLoader(options, item);
            loader.getStatisticsAdBean().setSessionId(options.sessionId);
            loader.getStatisticsAdBean().setAdPosId(options.worker.getAdPosId());
            loader.getStatisticsAdBean().setAdPositionType(bean.getAdPositionType());
            if (loader.isBiddingMode() || loader.isMultilevelMode()) {
                bidding.add(loader);
            } else {
                waterfall.add(loader);
            }
        }
        long timeout = AdConfigManager.getInstance().getAdPositionConfig(bean.getAdPositionType()).overTime;

        WaterfallGroup chain = null;
        if (!waterfall.isEmpty()) {
            chain = new WaterfallGroup(config(options, 0, STRATIFY_WATERFALL));
            link(chain, waterfall);
            chain.setLoadTimeout(timeout);
        }
        if (bidding.isEmpty()) {
            return chain;
        }
        EcpmAdLoader group = new EcpmAdLoader(config(options, 1, STRATIFY_BIDDING));
        link(group, bidding);
        group.setLoadTimeout(timeout);
        if (chain != null) {
            chain.addObserver(group);
            group.setBiddingWorker(chain);
        }
        return group;
    }

    /** 由广告平台的实现创建加载器; 没有实现时用 FallbackAdLoader (加载即失败) */
    private static AdLoader createLoader(Options options, PositionConfigBean.PositionConfigItem item) {
        AdWorker worker = options.worker;
        AdSource source = AdComponentLoaderFactory.tryCreateAdSource(item.getAdPlatform() == null ? "" : item.getAdPlatform());
        AdLoader loader = AdComponentLoaderFactory.createLoader(options.context, source, item,
                worker.getAdListener(), worker.getParams(), item.getAdPlatform());
        if (loader == null) {
            loader = new FallbackAdLoader(options.context, source, item, worker.getAdListener(), worker.getParams(), worker.getAdPosId());
        }
        loader.setTargetWorker(worker);
        return loader;
    }

    private static AdConfig config(Options options, int groupIndex, int stratifyType) {
        AdWorker worker = options.worker;
        PositionConfigBean bean = options.positionConfig;
        AdConfig config = new AdConfig();
        config.setWorker(worker);
        config.setAdPosId(worker.getAdPosId());
        config.setListener(worker.getAdListener());
        config.setContext(options.context);
        config.setParams(worker.getParams());
        config.setStgId(bean.getStgId());
        config.setAdPositionType(bean.getAdPositionType());
        config.setSessionId(options.sessionId);
        config.setGroupIndex(groupIndex);
        config.setStratifyType(stratifyType);
        config.setConfigId(bean.getStgId());
        return config;
    }

    /** 按配置顺序连成链表 */
    private static void link(AdLoaderStratifyGroup group, List<AdLoader> loaders) {
        AdLoader pre = null;
        for (int i = 0; i < loaders.size(); i++) {
            AdLoader loader = loaders.get(i);
            loader.setParentAdLoaderStratifyGroup(group);
            loader.setCurrentIndex(i);
            loader.setPreLoader(pre);
            if (pre != null) {
                pre.setNextLoader(loader);
            }
            pre = loader;
        }
        group.headLoader = loaders.get(0);
        group.tailLoader = pre;
    }

    /**
     * 瀑布流分层组: 广告源依次比价, 第一个可用的广告源用于展示
     */
    static final class WaterfallGroup extends AdChainLoader {
        WaterfallGroup(AdConfig config) {
            super(config);
        }

        @Override
        public boolean isAvailable() {
            return peekLoader() != null;
        }

        @Override
        public void showAd(Activity activity, int deadline) {
            AdLoader loader = peekLoader();
            if (loader == null) {
                notifyShowFailed(new ErrorInfo(-500, "no loader to show"));
                return;
            }
            loader.show(activity, deadline);
        }
    }
}
