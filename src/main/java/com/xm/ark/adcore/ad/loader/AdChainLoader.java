package com.xm.ark.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.Observable;

/**
 * 非竞价加载链式结构
 */
public abstract class AdChainLoader extends AdLoaderStratifyGroup {

    protected boolean biddingDone;

    protected AdObservable observable;

    // 忽略后续竞价，直接插入该loader
    private AdLoader bestLoader;

    private final LoadState loadState = new LoadState();

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    private double lastEcpm = -1.0;

    public AdChainLoader(AdConfig configNode) {
        super(configNode);
    }

    private void onLoaderReady(final AdLoader loader) {
        if (worker != null) {
            worker.appendLog(StringCipher.decrypt("0jW71eKZSVkSCg48yo23Kw==") + loader.getSource().getSourceType());
            worker.appendLog(StringCipher.decrypt("iDjCRvC1mDUIWg//KiWt82iNAVvsFQdlCcXBTsEp4cA=") + groupIndex);
            worker.appendLog(StringCipher.decrypt("EOn09oMr9wOESf1gXHNdlv4vaXtWjdH5e3ySwTr0+i8=") + loader.getWeightL());
            worker.appendLog(StringCipher.decrypt("5WIW82qSceuocWXqJft7Exx4pg8JxGAnVXiub/xtXho=") + worker.isTargetedByOther());
            worker.appendLog(StringCipher.decrypt("li/5iCdlLHMkjfvZno5WMw==") + loader.getPositionId());
        }
        String tag = logTag + StringCipher.decrypt("eYwFwRewJ86hvQoBIueQEWx00XXLrbjJDlcj/7JcfCA=");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void handleLoaderSuccess(AdLoader succeedLoader) {
        if (succeedLoader != null) {
            String tag = logTag + StringCipher.decrypt("Ei3bhLforyOull1/b8NOXg==") + succeedLoader.getIndex()
                + StringCipher.decrypt("AR/sOD1NaxLHhJPDyJo4vg==") + succeedLoader.getPositionId()
                + StringCipher.decrypt("UbGWGqs4CtwcznoCSFRvMI//Hx6VynvWNTcNNSSAU+VO/RGPAiYOKhu8DWltaDAM") + succeedLoader.getPositionId();
            logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkEQrptBIVoVTwS52M6k3SmR8nlsrtJc8IFHYsu8YnS+B"));
            //确保loader处于pool中
            removeLoader(succeedLoader);
            cacheLoader(workerKey, succeedLoader);
            logBuffer.append(StringCipher.decrypt("BNJ61KDIxLh0OSdtxJfTbUlggw7soIkLEhPYVL9/OynjGSsEDu8lsAxe9KvMC8uz"));
            addLoader(succeedLoader);
            presented = true;
            candidates.add(succeedLoader);
            if (biddingDone) {
                // 非竞价成功后就直接缓存链路
                worker.putCache(workerKey);
            }
        } else {
            String tag = logTag + StringCipher.decrypt("UICGmlG28vCiHm+uzyPY8kHCnt8nO25GECexKluURfk=");
        }
        initIfNeeded();
    }

    private LoadState findLoadState() {
        if (parentGroup != null && parentGroup instanceof AdChainLoader) {
            LoadState loadState = ((AdChainLoader) parentGroup).findLoadState();
            // 如果父级已成功
            if (loadState.firstSucceedLoader != null) {
                return loadState;
            }
        }
        return loadState;
    }

    private void updateLoadState() {
        AdLoader loader = headLoader;
        while (loader != null && loader.mHasLoadResult) {
            if (loadState.firstSucceedLoader != null) {
                if (!loadState.firstSucceedLoader.loadSucceed) {
                    loadState.firstSucceedLoader = loader;
                }
            } else {
                loadState.firstSucceedLoader = loader;
            }
            loader = loader.getNextLoader();
        }
        if (loadState.firstSucceedLoader != null) {
            // bestLoader有可能在后续加载的时候插入成功
            if (bestLoader != null) {
                loadState.currentLoader = bestLoader;
            } else {
                AdLoader succeedLoader = loadState.firstSucceedLoader;
                AdLoader nextLoader = succeedLoader.getNextLoader();
                if (nextLoader != null) {
                    loadState.currentLoader = nextLoader;
                } else if (parentGroup != null && parentGroup.headLoader != null) {
                    loadState.currentLoader = parentGroup.headLoader;
                }
            }
        }
    }

    /**
     * 异步控制loader展示
     */
    private void runDelayedLoad() {
        bidding = true;
        switched = false;
        AdLoader careLoader = createLoader(workerKey, 0);
        if (careLoader != null) {
            String tag = logTag + StringCipher.decrypt("gXzSdBpSO+/y7XAgPzFHpM9WE/BiaFYZkR3jtDiDwmk=") + careLoader.getPositionId();
            insertLoader(careLoader);
            switched = true;
            reportLoaderWin(careLoader);
            String tag1 = logTag + StringCipher.decrypt("CLVRiMhCtKB0MDtYIjWI7EIwhNsNofenU5f1xdrPCp8JSM9v13l2vS3f9Rxil00P");
            initialize();
        } else {
            //没有配置关注
            String tag = logTag + StringCipher.decrypt("NXsGaAxRs0rljZhJjYtVPACHL33DnnpoNuUFik2oX+AwD+xL6nMpuVvym8Clcqiig2k+EwXd5QXUKvFscIvlWw==");
            if (parentGroup == null) {
                AdLoaderStratifyGroup group = getWorker().getStratifyGroup();
                while (group != null) {
                    //自己下面没有再去找其他节点
                    if (group.candidates.size() > 0) {
                        AdLoader selectLoader = selectBestLoader(group.candidates);
                        if (selectLoader != null) {
                            String tag1 = logTag + StringCipher.decrypt("1MvQnU8Amu31+t4riJ8u13mf4fnDFJ8doS28TU6RPws=") + selectLoader.getPositionId();
                            insertLoader(selectLoader);
                            switched = true;
                            //清吧掉已经没用了
                            candidates.clear();
                            reportLoaderWin(selectLoader);
                            break;
                        }
                    }
                    group = group.getParentGroup();
                }
                String tag1 = logTag + StringCipher.decrypt("u3tGKaxAuVP94pmRSqZmmiGWXXcLxLGMpeksKZ+sl1fLGwYzRIfVwAq6M5G/D3Qt9DvA489GPxwK76mnS0Aq7g==");
                initialize();
            }
            onLoadComplete();
        }
    }

    private void notifyAdLoaded() {
        String tag = logTag + StringCipher.decrypt("eYwFwRewJ86hvQoBIueQEWx00XXLrbjJDlcj/7JcfCA=");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void postDelayedLoad() {
        mainHandler.postDelayed(() -> runDelayedLoad(), loadTimeout);
    }

    private void notifyAdFailed() {
        if (worker != null) {
            worker.appendLog(StringCipher.decrypt("e7hTRf9vUK31zZiwk3vGFsVmJvBGan1Oxzi7Gf69aiQ="));
        }
        String tag1 = logTag + StringCipher.decrypt("DlEM67G4e8AAvNs04w+O3KBA4ED5ico45esRrWVN6Go=");
        if (listener != null) {
            listener.onAdFailed(StringCipher.decrypt("e7hTRf9vUK31zZiwk3vGFsVmJvBGan1Oxzi7Gf69aiQ="));
        }
    }

    @Override
    public void clearListener() {
        mainHandler.removeCallbacksAndMessages(null);
        super.clearListener();
    }

    protected boolean hasObservers() {
        return observable != null && observable.countObservers() > 0;
    }

    protected void handleLoaderResult(AdLoader loader) {
        if (isEmpty()) {
            //入口链路提前走到initialize, 可能candidate都为空了
            String tag = logTag + StringCipher.decrypt("lg2oYwxrsFcdbWdZ1uhlvlrZMIToe30leRhm6NRErBE=");
            return;
        }
        updateLoadState();
        logBuffer.append(StringCipher.decrypt("fAN+ZMWhpvu8bhNw7WW4K1VWIDAiHYdbY/7UgFn2T3I=")).append(loader.getPositionId())
            .append(StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")).append(loader.getWeightL())
            .append(StringCipher.decrypt("0WxUN37Xt59DA6c7eA2pDA=="));
        if (loader.loadSucceed) {
            // 请求成功则立即上报失败的loader
            reportFailure(loader);
            if (bidding) {
                // 已经开始竞价，直接插入loader
                handleLoaderSuccess(loader);
            } else {
                //判断前面loader是否都失败了
                boolean allPreviousFailed = precedingAllFailed(loader);
                if (!biddingDone && allPreviousFailed) {
                    // 先于其他loader加载成功，立即插入loader
                    mainHandler.removeCallbacksAndMessages(null);
                    switched = true;
                    logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkO8jKpj39DKH8i9FAxDjo6Lczp8c5GTc3cqogTb5DcE4"));
                    removeLoader(loader);
                    cacheLoader(workerKey, loader);
                    insertLoader(loader);
                    String tag = logTag + StringCipher.decrypt("Ei3bhLforyOull1/b8NOXg==") + loader.getIndex()
                        + StringCipher.decrypt("AR/sOD1NaxLHhJPDyJo4vg==") + loader.getPositionId()
                        + StringCipher.decrypt("5HLZol1Wht61bpb4JAWhfnI23guI6cSE7i00INUo1vw=") + loader.getPositionId();
                    // 首个请求成功的广告直接插入
                    bestLoader = loader;
                    reportLoaderWin(loader);
                    biddingDone = true;
                } else {
                    if (bestLoader == null || bestLoader.getWeightL() > loader.getWeightL()) {
                        // 保存最好的loader，等待竞价时间结束后再插入源
                        bestLoader = loader;
                    }
                    String tag = logTag + StringCipher.decrypt("Ei3bhLforyOull1/b8NOXg==") + loader.getIndex()
                        + StringCipher.decrypt("AR/sOD1NaxLHhJPDyJo4vg==") + loader.getPositionId()
                        + StringCipher.decrypt("5wTyBQ5a3CyllK30yxJpPY88Jscfzjg58ydtIyzlojE=") + loader.getPositionId();
                    logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkO8jKpj39DKH8i9FAxDjo6K3fYFbuTAcADnwzqVGe/gU"));
                    // 已成功的源缓存在链路中
                    removeLoader(loader);
                    cacheLoader(workerKey, loader);
                }
            }
            return;
        } else { // 广告请求失败
            String tag = logTag + StringCipher.decrypt("Ei3bhLforyOull1/b8NOXg==") + loader.getIndex()
                + StringCipher.decrypt("AR/sOD1NaxLHhJPDyJo4vg==") + loader.getPositionId()
                + StringCipher.decrypt("2c2batFEmJz8jwIJcHkKAOg1tl4vco5vziELYOKpKtE=") + loader.getPositionId();
            if (bidding) {
                // 正在竞价，不影响竞价结果
                String tag1 = logTag + StringCipher.decrypt("UICGmlG28vCiHm+uzyPY8kHCnt8nO25GECexKluURfk=");
                return;
            } else {
                // 前面loader都失败了，立即创建插入最佳源
                if (bestLoader != null && !biddingDone && precedingAllFailed(bestLoader)) {
                    mainHandler.removeCallbacksAndMessages(null);
                    switched = true;
                    String tag1 = logTag + StringCipher.decrypt("Ei3bhLforyOull1/b8NOXg==") + bestLoader.getIndex()
                        + StringCipher.decrypt("AR/sOD1NaxLHhJPDyJo4vg==") + bestLoader.getPositionId()
                        + StringCipher.decrypt("5HLZol1Wht61bpb4JAWhfnI23guI6cSE7i00INUo1vw=") + bestLoader.getPositionId();
                    insertLoader(bestLoader);
                    reportLoaderWin(bestLoader);
                    biddingDone = true;
                    return;
                }
                if (allFailed() && bestLoader == null) {
                    // 整组广告失败需要停止等待
                    mainHandler.removeCallbacksAndMessages(null);
                    switched = false;
                    releaseLoaders(true);
                    if (!bidding) {
                        // 广告源加载完毕后通知上层终止流程
                        String tag1 = logTag + StringCipher.decrypt("wsd19kc/qdsT56DJNbk912LtJDnJw+MGSOaAS/QmcZP+/YPaPBNCk5Ugp9KrrED0em7TbfL0nIaN2W7HeN3M5w==");
                        onLoadComplete();
                    }
                }
            }
        }
        initIfNeeded();
    }

    @Override
    public AdLoader selectLoader(boolean triggerLoad) {
        AdLoader succeedLoader = findSucceedLoader(triggerLoad);
        if (succeedLoader != null) {
            return succeedLoader;
        }
        if (parentGroup != null) {
            return parentGroup.selectLoader(triggerLoad);
        }
        return null;
    }

    @Override
    protected void onLoaderFailed(AdLoader loader) {
        String tag = logTag + StringCipher.decrypt("Ei3bhLforyOull1/b8NOXg==") + loader.getIndex()
            + StringCipher.decrypt("AR/sOD1NaxLHhJPDyJo4vg==") + loader.getPositionId()
            + StringCipher.decrypt("5ri1yWu2Ga4390gUSsRyVQ==");
        logBuffer.append(StringCipher.decrypt("6FZokVwh0r1WQ5AJOve/SA==")).append(loader.getPriorityS())
            .append(StringCipher.decrypt("TmaWNBLiDMzwyvwBeWu1Ag==")).append(StringCipher.decrypt("HKGoeOce2CttxCOzV/wYhA==")).append(loader.getPositionId())
            .append(StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")).append(loader.getWeightL())
            .append(StringCipher.decrypt("0f4TibpF3BSVGnZnkHoItg=="));
        handleLoaderResult(loader);
        initialize();
    }

    StringBuffer getLogBuffer() {
        return logBuffer;
    }

    protected LoadState getLoadState() {
        return findLoadState();
    }

    protected void startLoad() {
        if (hasObservers()) {
            AdEvent adEvent = new AdEvent(AdEvent.TYPE_LOAD_START);
            observable.notifyObservers(adEvent);
        } else {
            if (replaceWithBetter(null)) {
                switched = true;
            }
            AdLoader loader = peekLoader();
            if (loader != null) {
                // 显示广告源
                paused = true;
                switched = true;
                String tag = logTag + StringCipher.decrypt("1zdsY0qerat8/1/9g9x6JZjh0sfNkkG+MQfKIBpzIlbf4Ibbq/sIsvaRKyhX0QiO5SWTtaJFZUK8KrwNcYwIUQ==");
                //发起通知
                ThreadUtils.runInUIThread(() -> notifyAdLoaded());
            } else {
                //没有可用的loader
                String tag = logTag + StringCipher.decrypt("E6cRqXbri1VoAK0uuiyO/+JRuMtbHMS86DdYebPdYngdmcnuYB5d9DutViqVHd6y");
                ThreadUtils.runInUIThread(() -> notifyAdFailed());
            }
            if (worker != null) {
                worker.putCache(workerKey);
            }
        }
    }

    @Override
    public void startLoading() {
        candidates.clear();
        if (isEmpty()) {
            onLoadComplete();
        } else {
            AdLoader current = headLoader;
            while (current != null) {
                String tag = logTag + StringCipher.decrypt("Ei3bhLforyOull1/b8NOXg==") + current.getIndex()
                    + StringCipher.decrypt("AR/sOD1NaxLHhJPDyJo4vg==") + current.getPositionId()
                    + StringCipher.decrypt("JIa6lBFh2RNxumvQOZMqnA==") + current.getSource().getSourceType() + StringCipher.decrypt("WpJFceIur4jGt1KmS/Ut0A==");
                logBuffer.append(StringCipher.decrypt("6FZokVwh0r1WQ5AJOve/SA==")).append(getGroupIndex())
                    .append(StringCipher.decrypt("66Jn0E2429FJlqlQgeGdo/A8en9XARke/v7m+HvOrIM="));
                current.load();
                getWorker().increaseFillCount(positionCode);
                AdLoader nextLoader = current.getNextLoader();
                if (nextLoader == null) {
                    lastEcpm = current.getEcpm();
                }
                current = nextLoader;
            }
            postDelayedLoad();
            loadState.currentLoader = headLoader;
        }
    }

    @Override
    protected void initialize() {
        if (hasObservers()) {
            AdEvent adEvent = new AdEvent(AdEvent.TYPE_INITIALIZE);
            observable.notifyObservers(adEvent);
        } else {
            if (allFailed()) {
                if (parentGroup == null) {
                    getWorker().recordStatisticsAndFinish(positionCode);
                }
            } else if (removeCycles() && !switched) {
                if (parentGroup == null) {
                    getWorker().recordStatisticsAndFinish(positionCode);
                }
            } else {
                if (bidding) {
                    // bidding期间
                    AdLoader succeedLoader = peekLoader();
                    if (succeedLoader != null) {
                        getWorker().recordStatisticsAndFinish(positionCode);
                        return;
                    }
                    if (parentGroup == null) {
                        getWorker().recordStatisticsAndFinish(positionCode);
                        return;
                    }
                }
                if (removeCycles()) {
                    // trim invalid loaders
                    getWorker().recordStatisticsAndFinish(positionCode);
                }
            }
        }
    }

    protected void reportLoaderWin(AdLoader loader) {
        if (hasObservers()) {
            AdEvent adEvent = new AdEvent(AdEvent.TYPE_LOAD_START);
            adEvent.owner = this;
            observable.notifyObservers(adEvent);
        } else {
            replaceWithBetter(peekLoader());
            String tag = logTag + StringCipher.decrypt("tQBqojD96NMpAdlijjOB33hkzh1TnKV5m9UFMU7AgKs=");
            ThreadUtils.runInUIThread(() -> onLoaderReady(loader));
            if (worker != null) {
                worker.putCache(workerKey);
            }
        }
    }

    protected void onLoadComplete() {
        if (hasObservers() && lastEcpm >= 0) {
            AdEvent adEvent = new AdEvent(AdEvent.TYPE_LOAD_COMPLETE);
            adEvent.ecpm = lastEcpm;
            observable.notifyObservers(adEvent);
        }
        if (parentGroup != null) {
            // 竞价组完成后最终加载非竞价源
            String tag = logTag + StringCipher.decrypt("l0O6WgRSsaJbU/jkSZV1BqMhEglxG2p7VHdUaJBDaPM=");
            logBuffer.setLength(0);
            parentGroup.startLoading();
        } else {
            // 已经是最底层的非竞价组
            String tag = logTag + StringCipher.decrypt("1zaKW7clhkR5Yp2TSwhG2g6fagKuII5HYATp13Fmf9yns9mym4JEZkwGcjUFV4SK");
            startLoad();
            biddingDone = true;
        }
    }

    @Override
    protected void onBidLoaderFailed(AdLoader loader) {
        String tag = logTag + StringCipher.decrypt("Ei3bhLforyOull1/b8NOXg==") + loader.getIndex()
            + StringCipher.decrypt("AR/sOD1NaxLHhJPDyJo4vg==") + loader.getPositionId()
            + StringCipher.decrypt("NYeQ8PyCiiCtahGkqideqLmVjx3rrzWqGlwQNCKx8J0=") + loader.getEcpm();
        logBuffer.append(StringCipher.decrypt("6FZokVwh0r1WQ5AJOve/SA==")).append(loader.getPriorityS())
            .append(StringCipher.decrypt("TmaWNBLiDMzwyvwBeWu1Ag==")).append(StringCipher.decrypt("n0OiRIKD9Co3nsv+j+EZag==")).append(loader.getPositionId())
            .append(StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")).append(loader.getWeightL())
            .append(StringCipher.decrypt("0f4TibpF3BSVGnZnkHoItg=="));
        handleLoaderResult(loader);
        initialize();
    }

    public void addObserver(BiddingStratifyGroup group) {
        if (observable == null) {
            observable = new AdObservable();
        }
        observable.addObserver(group);
    }

    /**
     * 查找是否有可以展示的广告
     * 一组竞价完成
     *
     * @param triggerLoad 是否执行加载流程
     */
    public AdLoader findSucceedLoader(boolean triggerLoad) {
        if (switched) {
            if (headLoader != null) {
                return headLoader.getSucceedLoader();
            }
            if (!triggerLoad) {
                return null;
            }
            AdLoader requestLoader = requestLoader(false);
            if (requestLoader != null) {
                String tag = logTag + StringCipher.decrypt("7iOC285yQ1XRetsjVbQnfBfLWclcWHsPVcv3Yu6oWvE=") + requestLoader.getPositionId();
                switched = true;
                insertLoader(requestLoader);
                return findSucceedLoader(triggerLoad);
            }
        }
        return null;
    }

    public static final class LoadState {

        public AdLoader firstSucceedLoader;

        public AdLoader currentLoader;
    }

    public static final class AdEvent {

        public final String type;

        public double ecpm;
        // 通知的组
        public AdChainLoader owner;

        public static final String TYPE_INITIALIZE = StringCipher.decrypt("pMThWh21wa/r5jrOZ+99J3gf5clK1iFQHTX9aUiANVrhmSIuiYv9Vantzp5iWE3m");

        public static final String TYPE_LOAD_START = StringCipher.decrypt("kFnrUla2Hf9iw+dyvBxB7el1iCNKsu7smTZlubPTz9Y=");

        public static final String TYPE_LOAD_COMPLETE = StringCipher.decrypt("rVTmg0PLo7YvmWOPIBf9SFgDOaaP/Ipb1MnhQuUTIqg=");

        public AdEvent(String type) {
            this.type = type;
        }
    }

    public static final class AdObservable extends Observable {

        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    }
}
