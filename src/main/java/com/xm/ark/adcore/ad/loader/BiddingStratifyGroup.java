package com.xm.ark.adcore.ad.loader;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import unnamed.AdStatistics;

/**
 * 竞价分层组：本层所有 loader 并行加载，按 ecpm 选出本层最优者，再与父链结果比价决定胜者。
 */
public abstract class BiddingStratifyGroup extends AdLoaderStratifyGroup implements Observer {

    private boolean hasBiddingWin;

    // S2S 素材请求已超时
    protected boolean requestInFlight;

    protected AdChainLoader parentGroup2;

    /**
     * 父链没有可用的 loader。
     */
    protected boolean parentExhausted;

    private boolean loadFinished;

    private AdLoader s2sPendingLoader;

    protected boolean waitingForS2s;

    /**
     * 父链当前的最优 loader。
     */
    protected AdLoader parentLoader;

    protected AdChainLoader biddingWorker;

    // 本层加载超时后置位
    protected boolean biddingStarted;

    private AdLoader delayedLoader;

    /**
     * 父链结果是否已到。
     */
    protected boolean parentReady;

    private boolean finishedFlag = false;

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    // S2S 素材请求超时
                    AdLoader loader = (AdLoader) msg.obj;
                    biddingResults.put(loader, Boolean.TRUE);
                    String log = logTag
                            + StringCipher.decrypt("vv0gJLV1AnQkGBzu5UYavw==")
                            + loader.getSource().getSourceType()
                            + StringCipher.decrypt("hXY0sqRETY4KFvvAMuGl+A==")
                            + loader.getPositionId()
                            + StringCipher.decrypt("e15M4Q4gItmyEGnNOgLa40LswdZi2ANnHt5ZMhYHypG4yYL4zsHGIFmI/AbnNtn+LoOa4HzfV6o4UlmQnXgqig==");
                    if (autoSortEnabled) {
                        dispatchLoadOnUi();
                    } else {
                        dispatchLoad();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private final Map<AdLoader, Boolean> biddingResults = new HashMap<>();

    private double minEcpm = -1.0;

    private boolean reportedFailure = false;

    public BiddingStratifyGroup(AdConfig adConfig) {
        super(adConfig);
    }

    /**
     * 处理某个 loader 的加载结果（非自动排序模式）。
     *
     * @param loader 返回结果的 loader
     */
    protected void handleLoaderResult(AdLoader loader) {
        if (isEmpty()) {
            return;
        }
        AdLoader s2sPendingLoader = this.s2sPendingLoader;
        if (s2sPendingLoader != null && loader == s2sPendingLoader) {
            if (requestInFlight) {
                String log = logTag
                        + StringCipher.decrypt("EP4Ogic1exMek4PrsJaqPQH0774Xt4m27cJNoBMgxroF6knUXAGfdjEHvB5kXAplwSUAHM4sROsGmx2hKOGDPxOCRZQW3kky8iZTMam/1P4=");
                if (loader.isBiddingMode() && loader.isBiddingModeS2s() && loader.loadSucceed) {
                    candidates.add(loader);
                }
                return;
            }
            if (loader.isBiddingMode() && loader.isBiddingModeS2s()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.loadSucceed) {
                    reportFailure(loader);
                    onBiddingDecided(loader, parentLoader);
                    AdLoader winner = peekLoader();
                    String winnerInfo = winner != null
                            ? StringCipher.decrypt("Bri6+slFPE/ubgLxQ9VZZw==") + winner.getSceneAdId()
                            + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==") + winner.getPositionId()
                            + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==") + winner.getEcpmByProperty()
                            + StringCipher.decrypt("JRvMt89+i8wvvhbezZftHA==") : "";
                    String log = logTag + StringCipher.decrypt("tsuweDPrNBpOtAbBA1UwFdv18Hcvdh7nMVTxXS+ItX8=") + winnerInfo;
                    String log1 = logTag
                            + StringCipher.decrypt("XPU4XqsXCjljCVLMx0lYq+HZeRougZ/DWF/Un0H665620NcVfS/GS/1HmMY67yI6qzfB1p3S9SiuPcIyP0ME7g==");
                    replaceWithBetter(winner);
                    AdLoader result = peekLoader();
                    String resultInfo = result != null
                            ? StringCipher.decrypt("Bri6+slFPE/ubgLxQ9VZZw==") + result.getSceneAdId()
                            + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==") + result.getPositionId()
                            + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==") + result.getEcpmByProperty()
                            + StringCipher.decrypt("JRvMt89+i8wvvhbezZftHA==") : "";
                    String log2 = logTag + StringCipher.decrypt("tQBqojD96NMpAdlijjOB30TmoBuYxPROrveuzhNUuDg=") + resultInfo;
                    ThreadUtils.runInUIThread(() -> reportLoaderAndNotify());
                    waitingForS2s = true;
                    AdWorker adWorker = this.worker;
                    if (adWorker != null) {
                        adWorker.putCache(workerKey);
                    }
                    return;
                }
                String log = logTag
                        + StringCipher.decrypt("OkEus2a4KF0rVqVe3PimxRmIC2Q8vmwhKax6DbR9024eJF4MDvYDmfucoyGpcecYGfrPy8xDHE1pEyKNBTmuRhv+mYlbAvRayrhDtvLRnbs=")
                        + this.s2sPendingLoader.getPositionId();
                String log1 = logTag
                        + StringCipher.decrypt("uWAy9pM9JXErA8/Su37mew==")
                        + this.s2sPendingLoader.getPositionId();
                // S2S 加载失败：继续走主链逻辑
                finishLoading(this.s2sPendingLoader);
            }
        }

        // 处理 delayedLoader
        AdLoader delayedLoader = this.delayedLoader;
        if (delayedLoader != null && loader == delayedLoader) {
            if (loader.loadSucceed) {
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(workerKey, loader);
                this.delayedLoader = null;
                String log = logTag
                        + StringCipher.decrypt("y+mjCAPL82+mBn641ywt8sv0KDSWQxWF/cTyQxcf3bRLg6JpVAuxIHfT75I8Dzx++/bLnQhXaJ8sFttCQKrsiM3rq57jnfwWd+sQXgQbnPM=");
            } else {
                String log = logTag
                        + StringCipher.decrypt("y+mjCAPL82+mBn641ywt8sv0KDSWQxWF/cTyQxcf3bRLg6JpVAuxIHfT75I8Dzx++/bLnQhXaJ8sFttCQKrsiKSza90/Luk8aTgMWxW43UQ=");
            }
            return;
        }

        if (biddingStarted) {
            if (loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess() && !loader.mHasLoadResult) {
                long now = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishRequestTime(now);
                if (loader.isBiddingModeS2s()) {
                    loader.getStatisticsAdBean().setS2sRequestPriceTime(now);
                }
                String log = logTag
                        + StringCipher.decrypt("WI0zCdKwfAtct37HCmtowi5ByAbZ0wBT5apgbjlyT41YuFz/Zoy+JcXoWzwF3WRu");
                AdStatistics.report(loader.getStatisticsAdBean(), 500,
                        StringCipher.decrypt("7D9SgTU2nblWz2ieFdngs1Rpw6q0JpbwhV3uT+z7Xis="));
            } else {
                String log = logTag
                        + StringCipher.decrypt("UICGmlG28vCiHm+uzyPY8kHCnt8nO25GECexKluURfk=");
            }
            initialize();
            return;
        }

        if (isLoaderReady(loader)) {
            if (loader.loadSucceed) {
                reportFailure(loader);
            }
            AdLoader best = findHighestEcpmLoader();
            if (best != null) {
                String log = logTag
                        + StringCipher.decrypt("o9isu47aKFBQZzmcEwxGeoeoR2k3oqKh+gRo37Zwt4fS1A8DixBm1qxlbgelBEwCExuvl0bogHc9YpU82gfP95adFHtJBi69A7y4XD6cBlg=");
                logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkO8jKpj39DKH8i9FAxDjo6ICO+VUg7iuwlG92yUDvIR6"));
                detachLoader(best, false);
                insertLoader(best);
            }
            if (removeCycles()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (best != null) {
                    switched = true;
                    String log = logTag + best.getPositionId() + StringCipher.decrypt("JIa6lBFh2RNxumvQOZMqnA==")
                            + best.getSource().getSourceType();
                }
                dispatchLoad();
            } else {
                String log = logTag
                        + StringCipher.decrypt("Sq5k3LlSO6YNN5HKZ1qpnmeAz1TZ+3C2iIp+XBo7IhjUdrWD6lhggGSEmjV0+hYDOjnNZ3JE1E8y6dR4+EWf1Q==");
            }
            return;
        }

        if (removeCycles() && hasBiddableLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            switched = true;
            dispatchLoad();
            return;
        }

        if (allBiddingFailed()) {
            mainHandler.removeCallbacksAndMessages(null);
            String log = logTag + StringCipher.decrypt("/i0yapR08SvClcDIK2lpzHTS+MjFI3TjdKl3D7Stqc0=");
            releaseLoaders(true);
            retryBidding();
        }
    }

    private void reportLoaderAndNotify() {
        if (worker != null) {
            AdLoader successLoader = peekLoader();
            if (successLoader != null) {
                worker.appendLog(StringCipher.decrypt("0jW71eKZSVkSCg48yo23Kw==") + successLoader.getSource().getSourceType());
                worker.appendLog(StringCipher.decrypt("iDjCRvC1mDUIWg//KiWt82iNAVvsFQdlCcXBTsEp4cA=")
                        + successLoader.getPriorityS());
                worker.appendLog(StringCipher.decrypt("EOn09oMr9wOESf1gXHNdlv4vaXtWjdH5e3ySwTr0+i8=") + successLoader.getWeightL());
                worker.appendLog(StringCipher.decrypt("5WIW82qSceuocWXqJft7Exx4pg8JxGAnVXiub/xtXho=") + worker.isTargetedByOther());
                worker.appendLog(StringCipher.decrypt("li/5iCdlLHMkjfvZno5WMw==") + successLoader.getPositionId());
            }
        }
        if (listener != null) {
            String log = logTag
                    + StringCipher.decrypt("eYwFwRewJ86hvQoBIueQEWx00XXLrbjJDlcj/7JcfCA=");
            listener.onAdLoaded();
        }
    }

    /**
     * 获取成功的 loader（考虑 S2S）。
     */
    public AdLoader getSucceedLoaderConsiderS2s() {
        if (switched) {
            AdLoader head = headLoader;
            if (head != null) {
                return head.getSucceedLoaderConsiderS2S();
            }
        }
        return null;
    }

    /**
     * 子类实现「竞价最终决策」。
     *
     * @param winner 本层胜出的 loader
     * @param parent 父链 loader（可能为 null）
     */
    protected abstract void onBiddingDecided(AdLoader winner, AdLoader parent);

    private void decideBiddingWinner() {
        if (waitingForS2s) {
            if (this.parentLoader != null) {
                AdLoader head = peekLoader();
                if (head != null && head == this.parentLoader) {
                    return;
                }
                if (this.parentLoader.getParentAdLoaderStratifyGroup() != null) {
                    this.parentLoader.getParentAdLoaderStratifyGroup().cacheLoader(workerKey, this.parentLoader);
                    if (this.parentLoader.getTargetWorker() != null) {
                        this.parentLoader.getTargetWorker().putCache(workerKey);
                    }
                }
            }
            return;
        }
        if (!biddingStarted && !requestInFlight && !removeCycles()) {
            String log = logTag
                    + StringCipher.decrypt("bg/+UOT4ni83w81+v1gLTLVoC8dgkfm+2aatW6q8xTe60WOb9y7FMbCzC8vtiPad");
            return;
        }
        String log = logTag
                + StringCipher.decrypt("8Pdw06z/fFWkuqxzaM8TmQpjXI8421OrH1A90df/sFPWnI3wmRvGANbMUew/oE8G");
        AdLoader slotLoader = null;
        if (!loadFinished) {
            slotLoader = findHighestEcpmLoader();
        }
        if (slotLoader == null) {
            String log1 = logTag
                    + StringCipher.decrypt("8sxqRCaiM1ficLWSStwA+qGU3/zbq7w37/whu/xfDh1C/4b2TjIW6fPlW/nSjtGc");
        } else {
            String log1 = logTag
                    + StringCipher.decrypt("8sxqRCaiM1ficLWSStwA+nhaIgc0meCsdBHaIGnCkXVON75H5KoK48DJr7NTlqAh")
                    + slotLoader.getPositionId()
                    + StringCipher.decrypt("T2GqwdWuedByT0MJwQ3g2A==")
                    + slotLoader.getEcpmByProperty();
        }
        AdLoader parentBest;
        // 本层最优者的 ecpm 不低于父链结果
        int slotWins;
        if (!parentReady) {
            String log1 = logTag
                    + StringCipher.decrypt("Z+Jjt/DFj5GMYeJCUAqtWwU+CvJtMpcezMWLAsT49n2povQoqF5a8IFDSdLrwhynWZ5z/Q9y+loHZwwI4917fQ==");
            if (slotLoader != null) {
                AdChainLoader chain = this.biddingWorker;
                if (chain != null) {
                    AdChainLoader.LoadState state = chain.getLoadState();
                    AdLoader firstSucceed = state.firstSucceedLoader;
                    parentBest = state.currentLoader;
                    double slotEcpm = slotLoader.getEcpm();
                    if (firstSucceed != null) {
                        double firstEcpm = firstSucceed.getEcpm();
                        String log2 = logTag
                                + StringCipher.decrypt("jkHvt+JhgIwk/LajkEErUXaUtRSdIqBSAp/6n3Ye6/wfh4QkzNLd/ATVb/4LP4eO")
                                + firstSucceed.getPositionId() + StringCipher.decrypt("T2GqwdWuedByT0MJwQ3g2A==") + firstEcpm;
                        if (!(slotEcpm >= firstEcpm)) {
                            if (!firstSucceed.loadSucceed) {
                                if (parentBest == null) {
                                    String log3 = logTag
                                            + StringCipher.decrypt("TP1Enr2rqnMLQx+bJmooQL3mJicz7bvu1qtWxJV//Uva9bOU3yQCsJ77awWmyPlmUEaJ90IwDvXIuDqO6az+Hg==");
                                    firstSucceed = null;
                                    slotWins = 1;
                                } else {
                                    double currentEcpm = parentBest.getEcpm();
                                    String log3 = logTag
                                            + StringCipher.decrypt("ghXMUXs469lX82brEetQF8aNDX7aO70/z8FbpZ7zKzcfHQnDcluO7pVlqmWBJaLZe2SEo7liszC1LVGZdAAhUw==")
                                            + parentBest.getPositionId() + StringCipher.decrypt("T2GqwdWuedByT0MJwQ3g2A==")
                                            + currentEcpm;
                                    if (slotEcpm >= currentEcpm) {
                                        String log4 = logTag
                                                + StringCipher.decrypt("80nnaAT+EpRuj+9QboWRs0YFimXUP4gWG0YKkl9vCaN56IM5DORuSDiYAGDxr80JMTPAfXuZVNDzrX43HwiD5kPkML5J1BU4NjNnmWnoz6ZqMj9jV7AoS8zJVtYLLLhQ");
                                        firstSucceed = parentBest;
                                        slotWins = 1;
                                    } else {
                                        firstSucceed = null;
                                        slotWins = 0;
                                    }
                                }
                            } else {
                                firstSucceed = null;
                                slotWins = 0;
                            }
                        } else {
                            String log3 = logTag
                                    + StringCipher.decrypt("+fplBIzOpun0Bs6wM3NPB8e8xQvFohWcztilcCODCNZrohiFvhsWDtr3iBIEyet58XYg+Ve3wEpT49cESr8XnWWY1/nys0cuoicH7vQj4J60JsgNxfxWzqEwJbdJYqN2");
                            slotWins = 1;
                        }
                        parentBest = firstSucceed;
                    } else if (parentBest != null) {
                        double currentEcpm = parentBest.getEcpm();
                        String log2 = logTag + StringCipher.decrypt("nFHKkhXSxKoc9bSSrPyBVSX5vHD+waVbxxAI3C7d8no=")
                                + parentBest.getPositionId() + StringCipher.decrypt("T2GqwdWuedByT0MJwQ3g2A==") + currentEcpm;
                        if (slotEcpm >= currentEcpm) {
                            String log3 = logTag
                                    + StringCipher.decrypt("80nnaAT+EpRuj+9QboWRs0YFimXUP4gWG0YKkl9vCaN56IM5DORuSDiYAGDxr80JhSayhJFKrcPGPaxUFPi520tsWkCct274PV6nN2JpeU0=");
                            slotWins = 1;
                        } else {
                            parentBest = null;
                            slotWins = 0;
                        }
                    } else {
                        parentBest = null;
                        slotWins = 0;
                    }
                } else {
                    parentBest = null;
                    slotWins = 0;
                }
            } else {
                parentBest = null;
                slotWins = 0;
            }
            if (slotWins == 0) {
                return;
            }
        } else {
            parentBest = null;
            slotWins = 0;
        }

        // 核心决策执行
        if (slotLoader != null) {
            String log1 = logTag
                    + StringCipher.decrypt("H5OjxQvAne7pK20alQnBNhLt0S6zzqxgBH0dBQCSdt4=");

            boolean notBreakEcpm = !this.worker.isHighEcpmLoad();
            boolean ecpmBreakCheck = this.worker.isHighEcpmLoad();
            Double ecpmLimit = this.worker.getBidLimitEcpm();

            if (ecpmBreakCheck) {
                if (ecpmLimit != null && slotLoader.getEcpmByProperty() < ecpmLimit) {
                    String log2 = logTag
                            + StringCipher.decrypt("Ka/Gy0PWOsO6KwLfUz+ga/0qJAckr3tvPe4JSTPAPko7WKnS7FXKTnEOiCvoxqyS")
                            + slotLoader.positionId
                            + StringCipher.decrypt("jg+2cfH+8jqgSL+CFeZsA900jo+Xic4J1BZy1luWt9I=")
                            + this.worker.getBidLimitEcpm()
                            + StringCipher.decrypt("lvdggCRYuyy35uVVKa9p0NU1dL7oMolaV0UqjJKmfm8=");
                    AdLoader next = slotLoader;
                    while (next != null) {
                        if (next.isBiddingMode()) {
                            if (next.isBiddingModeS2s()) {
                                next.biddingECPMLoss(slotLoader);
                            } else if (next.mHasLoadResult && next.loadSucceed) {
                                next.biddingECPMLoss(slotLoader);
                            }
                        }
                        next = next.getNextLoader();
                    }
                    releaseLoaders(false);
                    switched = true;
                    hasBiddingWin = false;
                    AdLoader parentLoader = this.parentLoader;
                    if (parentLoader != null) {
                        AdLoaderStratifyGroup parentGroup = parentLoader.getParentAdLoaderStratifyGroup();
                        if (parentGroup != null) {
                            logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkJmf+XOm/p9yt9jj9JCRRfQ736hL7phFm9wYe1aWWU7RdJfwsHFhH2Q4gu0airFtAQ=="));
                            parentGroup.detachLoader(this.parentLoader, false);
                        }
                        insertLoader(this.parentLoader);
                    }
                } else {
                    String log2 = logTag
                            + StringCipher.decrypt("Ka/Gy0PWOsO6KwLfUz+ga/0qJAckr3tvPe4JSTPAPkrZYNxW0yBzlkiB8PFO5L4T23qsCo3x03G3LWQKJYuaMw==")
                            + this.worker.getBidLimitEcpm();
                    notBreakEcpm = true;
                }
            }

            if (notBreakEcpm) {
                if (slotWins == 0 && (!parentReady || !parentExhausted)) {
                    String log2 = logTag
                            + StringCipher.decrypt("lgqsa2m8C10woAMW7SJVB+jXsABPe67IQlArv+Gtvg8qFtAwhtittuuWEe2OuQid")
                            + slotLoader.getEcpmByProperty()
                            + StringCipher.decrypt("9qnftGnaYy/CRUdmPBKHEN5VaLrqp+JlAorHfS4P8So=")
                            + this.parentLoader.getEcpmByProperty();
                    if (slotLoader.getEcpmByProperty() >= this.parentLoader.getEcpmByProperty()) {
                        String log3 = logTag
                                + StringCipher.decrypt("80nnaAT+EpRuj+9QboWRs+luExFjWkVixB1ZndrPoC3LDZdQRcdQvKW+G43Z6LiSj1ULlygrsOM4GBYpVvZ+Ow==");
                        AdLoader highestSlot = findHighestEcpmExcluding(slotLoader);
                        AdLoader parentLoader = this.parentLoader;
                        slotLoader.biddingECPMWin(highestSlot == null
                                || !(highestSlot.getEcpmByProperty() > this.parentLoader.getEcpmByProperty()) ? parentLoader
                                : highestSlot);
                        if (slotLoader.isBiddingMode() && slotLoader.isBiddingModeS2s()) {
                            hasBiddingWin = true;
                        }
                        insertLoader(slotLoader);
                    } else {
                        String log3 = logTag
                                + StringCipher.decrypt("80nnaAT+EpRuj+9QboWRsz2iiFaEIGeVgmzbfUaFsvulYBaavRHQuUQXHKQqwcPME1UnxL5ByPWXcWyoSIygoA==");
                        switched = true;
                        if (this.worker.isHighEcpmLoad() && this.worker.getBidLimitEcpm() != null
                                && slotLoader.getEcpm() >= this.worker.getBidLimitEcpm()) {
                            String log4 = logTag
                                    + StringCipher.decrypt("80nnaAT+EpRuj+9QboWRs+luExFjWkVixB1ZndrPoC1HNov09NoOb8ddvi+Ha+yX")
                                    + this.worker.getBidLimitEcpm();
                            logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkJmf+XOm/p9yt9jj9JCRRfQ736hL7phFm9wYe1aWWU7RBXBna+Cioe4A+FXcJicNcA=="));
                            detachLoader(slotLoader, false);
                            slotLoader.biddingECPMWin(null);
                            if (slotLoader.isBiddingModeS2s()) {
                                if (!slotLoader.loadSucceed) {
                                    // 开始等待素材
                                    waitingForS2s = true;
                                    delayedLoader = slotLoader;
                                    AdLoader timeoutLoader = slotLoader;
                                    mainHandler.postDelayed(() -> onS2sLoadTimeout(timeoutLoader), loadTimeout);
                                    ((S2sAdLoader) slotLoader).startMaterialRequest();
                                }
                            } else if (slotLoader.loadSucceed) {
                                String log5 = logTag
                                        + StringCipher.decrypt("rI97h7Ls7vAWhLoCVWpHBaxNV67/GQedIGhu7d3aLofZa4JgX7zDkbkLgdvvwkQI");
                                cacheLoader(workerKey, slotLoader);
                                reportFailure(slotLoader);
                            }
                        }
                        AdLoader parentLoader = this.parentLoader;
                        if (parentLoader != null) {
                            AdLoaderStratifyGroup parentGroup = parentLoader.getParentAdLoaderStratifyGroup();
                            if (parentGroup != null) {
                                logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkJmf+XOm/p9yt9jj9JCRRfQ736hL7phFm9wYe1aWWU7RDC/bU+CY3Ar+nz5M07Qciw=="));
                                parentGroup.detachLoader(this.parentLoader, false);
                            }
                        }
                        insertLoader(this.parentLoader);
                    }
                } else {
                    if (slotWins != 0) {
                        String log2 = logTag
                                + StringCipher.decrypt("bg/+UOT4ni83w81+v1gLTARmt8LBZVaC2i7/IUCqKrA=");
                    }
                    if (parentReady && parentExhausted) {
                        String log2 = logTag
                                + StringCipher.decrypt("u8RVkDIi/qQTWRfZ/v0xWMJpSoXbW0MomkY8KxzbHSQ=");
                    }
                    AdLoader highestSlot = findHighestEcpmExcluding(slotLoader);
                    slotLoader.biddingECPMWin(parentBest == null || !parentBest.mHasLoadResult
                            || highestSlot != null && !(parentBest.getEcpmByProperty() > highestSlot.getEcpmByProperty())
                            ? highestSlot
                            : parentBest);
                    if (slotLoader.isBiddingMode() && slotLoader.isBiddingModeS2s()) {
                        hasBiddingWin = true;
                    }
                    insertLoader(slotLoader);
                }
            }
        } else {
            String log1 = logTag
                    + StringCipher.decrypt("nP+bWw81D7eow0PfO8YK5GkFNWZqA3TG4gVTUOISKhmGaRWAtDHgtaHtoAdz2hCH");
            if (parentExhausted) {
                initialize();
                replaceWithBetter(null);
                if (peekLoader() != null) {
                    paused = true;
                    String log2 = logTag
                            + StringCipher.decrypt("1zdsY0qerat8/1/9g9x6JZjh0sfNkkG+MQfKIBpzIlbf4Ibbq/sIsvaRKyhX0QiO5SWTtaJFZUK8KrwNcYwIUQ==");
                    ThreadUtils.runInUIThread(() -> notifyAdLoadedOnUi());
                } else {
                    String log2 = logTag
                            + StringCipher.decrypt("Pn2hBiKJlm6Pnh1YvbCqxeaRB7zBQx/+8ud8s0YHQnC+Hz4y8m65wHLXAfyuWN/kY5IB3zDbO8tbYvd/zl3VQA==")
                            + positionKey;
                    String log3 = logTag
                            + StringCipher.decrypt("E6cRqXbri1VoAK0uuiyO/+JRuMtbHMS86DdYebPdYngdmcnuYB5d9DutViqVHd6y");
                    ThreadUtils.runInUIThread(() -> notifyAdFailedOnUi());
                }
                waitingForS2s = true;
                AdWorker adWorker = this.worker;
                if (adWorker != null) {
                    adWorker.putCache(workerKey);
                }
                return;
            }
            String log2 = logTag
                    + StringCipher.decrypt("2WbjWf9afyIzi50Cd0W7p4TK8U0zb0KDhFd2TekH608=")
                    + positionKey;
            switched = true;
            AdLoader parentLoader = this.parentLoader;
            if (parentLoader != null) {
                AdLoaderStratifyGroup parentGroup = parentLoader.getParentAdLoaderStratifyGroup();
                if (parentGroup != null) {
                    logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkJmf+XOm/p9yt9jj9JCRRfQ736hL7phFm9wYe1aWWU7RItLTvk8w9CK+yHv5Y8VjTQ=="));
                    parentGroup.detachLoader(this.parentLoader, false);
                }
            }
            insertLoader(this.parentLoader);
        }

        settleBidding();

        if (hasBiddingWin) {
            String log1 = logTag
                    + StringCipher.decrypt("OkEus2a4KF0rVqVe3PimxRNr++I+ibN1rUc0xbVJrb/FUMnT5l4FQD8xA8LmC2Ym");
            AdLoader succeeded = getSucceedLoaderConsiderS2s();
            if (succeeded == null && !switched) {
                String log2 = logTag
                        + StringCipher.decrypt("OkEus2a4KF0rVqVe3PimxZ/feqkt7xLysJ9xnTs2t0BlGovkyBUX59XjJPwXoUjX");
            }
            if (succeeded instanceof S2sAdLoader && succeeded.isBiddingMode() && succeeded.isBiddingModeS2s()
                    && !succeeded.loadSucceed) {
                String log2 = logTag
                        + StringCipher.decrypt("OkEus2a4KF0rVqVe3PimxZCb6IIch5mEzOVt7x8UeW4Bbx1VmyAUAmhX7MxlYaQs");
                s2sPendingLoader = succeeded;
                waitingForS2s = true;
                mainHandler.postDelayed(() -> onS2sPendingTimeout(), loadTimeout);
                ((S2sAdLoader) s2sPendingLoader).startMaterialRequest();
                s2sPendingLoader.mStatisticsAdBean.setS2sStartRequestMaterialTime(SystemClock.uptimeMillis());
                return;
            }
        }

        AdLoader result = peekLoader();
        if (result != null && (result.isBiddingMode() || result.isMultilevelMode())) {
            onBiddingDecided(result, this.parentLoader);
        }

        initialize();

        String resultInfo;
        if (result != null) {
            resultInfo = StringCipher.decrypt("Bri6+slFPE/ubgLxQ9VZZw==")
                    + result.getSceneAdId()
                    + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                    + result.getPositionId()
                    + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                    + result.getEcpmByProperty()
                    + StringCipher.decrypt("JRvMt89+i8wvvhbezZftHA==");
        } else {
            resultInfo = "";
        }
        String log1 = logTag
                + StringCipher.decrypt("tsuweDPrNBpOtAbBA1UwFdv18Hcvdh7nMVTxXS+ItX8=")
                + resultInfo;
        String log2 = logTag
                + StringCipher.decrypt("XPU4XqsXCjljCVLMx0lYq+HZeRougZ/DWF/Un0H665620NcVfS/GS/1HmMY67yI6qzfB1p3S9SiuPcIyP0ME7g==");

        replaceWithBetter(result);
        result = peekLoader();
        if (result != null) {
            resultInfo = StringCipher.decrypt("Bri6+slFPE/ubgLxQ9VZZw==")
                    + result.getSceneAdId()
                    + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                    + result.getPositionId()
                    + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                    + result.getEcpmByProperty()
                    + StringCipher.decrypt("JRvMt89+i8wvvhbezZftHA==");
        } else {
            resultInfo = "";
        }
        String log3 = logTag
                + StringCipher.decrypt("E4gZ9cXvF0tndB45+CLqrlH2/0J0DpYgTBv7aoCX/SU=")
                + resultInfo;
        ThreadUtils.runInUIThread(() -> reportAndNotifyOnUi());
        waitingForS2s = true;
        AdWorker adWorker = this.worker;
        if (adWorker != null) {
            adWorker.putCache(workerKey);
        }
    }

    private boolean hasBiddableLoader() {
        return findHighestEcpmLoader() != null;
    }

    private void notifyAdLoaded() {
        String log = logTag
                + StringCipher.decrypt("eYwFwRewJ86hvQoBIueQEWx00XXLrbjJDlcj/7JcfCA=");
        IAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void notifyAdFailed() {
        AdWorker worker = this.worker;
        if (worker != null) {
            worker.appendLog(StringCipher.decrypt("Pn2hBiKJlm6Pnh1YvbCqxeaRB7zBQx/+8ud8s0YHQnBFOjVhte5r9isqdz7Rl6aI"));
        }
        String log = logTag
                + StringCipher.decrypt("DlEM67G4e8AAvNs04w+O3KBA4ED5ico45esRrWVN6Go=");
        IAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringCipher.decrypt("Pn2hBiKJlm6Pnh1YvbCqxeaRB7zBQx/+8ud8s0YHQnBFOjVhte5r9isqdz7Rl6aI"));
        }
    }

    private void notifyAdFailedOnUi() {
        AdWorker worker = this.worker;
        if (worker != null) {
            worker.appendLog(StringCipher.decrypt("Pn2hBiKJlm6Pnh1YvbCqxeaRB7zBQx/+8ud8s0YHQnBFOjVhte5r9isqdz7Rl6aI"));
        }
        String log = logTag
                + StringCipher.decrypt("DlEM67G4e8AAvNs04w+O3KBA4ED5ico45esRrWVN6Go=");
        IAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringCipher.decrypt("Pn2hBiKJlm6Pnh1YvbCqxeaRB7zBQx/+8ud8s0YHQnBFOjVhte5r9isqdz7Rl6aI"));
        }
    }

    private void notifyAdLoadedOnUi() {
        String log = logTag
                + StringCipher.decrypt("eYwFwRewJ86hvQoBIueQEWx00XXLrbjJDlcj/7JcfCA=");
        IAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void clearListener() {
        super.clearListener();
        AdChainLoader biddingWorker = this.biddingWorker;
        if (biddingWorker != null) {
            biddingWorker.clearListener();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onLoaderFailed(AdLoader loader) {
        String log = logTag
                + StringCipher.decrypt("Ei3bhLforyOull1/b8NOXg==")
                + loader.getIndex()
                + StringCipher.decrypt("AR/sOD1NaxLHhJPDyJo4vg==")
                + loader.getPositionId()
                + StringCipher.decrypt("5ri1yWu2Ga4390gUSsRyVQ==");
        logBuffer.append(StringCipher.decrypt("VSFWaIfxwOKV8Kk7E4Y/cfmS+eemXCKFuzTETyKoMlw=")).append(loader.getPositionId())
                .append(StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")).append(loader.getWeightL())
                .append(StringCipher.decrypt("0f4TibpF3BSVGnZnkHoItg=="));
        if (autoSortEnabled) {
            onBiddingLoaderResult(loader);
        } else {
            handleLoaderResult(loader);
        }
        initialize();
    }

    protected void onLoaderFinished(AdLoader loader) {
        loader.markParentHasProcess();
        if (autoSortEnabled) {
            onBiddingLoaderResult(loader);
        } else {
            handleLoaderResult(loader);
        }
    }

    protected void retryBidding() {
        switched = false;
        if (autoSortEnabled) {
            dispatchLoadOnUi();
        } else {
            dispatchLoad();
        }
    }

    public AdChainLoader getBiddingWorker() {
        return biddingWorker;
    }

    public void setBiddingWorker(AdChainLoader biddingWorker) {
        this.biddingWorker = biddingWorker;
    }

    private AdLoader findHighestEcpmLoader() {
        AdLoader head = headLoader;
        AdLoader best = null;
        if (head == null) {
            return null;
        }
        for (; head != null; head = head.getNextLoader()) {
            if (isLoaderReady(head)) {
                if (best != null || head.curADSourceEcpmPrice == null) {
                    Double price = head.curADSourceEcpmPrice;
                    if (price == null || !(price > best.curADSourceEcpmPrice)) {
                        continue;
                    }
                }
                best = head;
            }
        }
        return best;
    }

    private AdLoader findHighestEcpmExcluding(AdLoader excluded) {
        AdLoader head = headLoader;
        AdLoader best = null;
        if (head == null) {
            return null;
        }
        for (; head != null; head = head.getNextLoader()) {
            if (head != excluded) {
                if (head.isBiddingMode() && head.isBiddingModeS2s()) {
                    if (best == null && head.curADSourceEcpmPrice != null) {
                        return head;
                    }
                    Double price = head.curADSourceEcpmPrice;
                    if (price != null && price > best.curADSourceEcpmPrice) {
                        return head;
                    }
                }
                if (head.mHasLoadResult && head.loadSucceed) {
                    if (best != null || head.curADSourceEcpmPrice == null) {
                        Double price = head.curADSourceEcpmPrice;
                        if (price == null || !(price > best.curADSourceEcpmPrice)) {
                            continue;
                        }
                    }
                    best = head;
                }
            }
        }
        return best;
    }

    private AdLoader findBestSucceedLoader() {
        AdLoader head = headLoader;
        AdLoader best = null;
        if (head == null) {
            return null;
        }
        int remaining;
        for (remaining = 25; head != null && remaining > 0; remaining--, head = head.getNextLoader()) {
            if (isLoaderReady(head) && head.mHasLoadResult && head.loadSucceed) {
                if (best != null || head.curADSourceEcpmPrice == null) {
                    Double price = head.curADSourceEcpmPrice;
                    if (price == null || !(price > best.curADSourceEcpmPrice)) {
                        continue;
                    }
                }
                best = head;
            }
        }
        if (remaining == 0 && LogUtils.isLogEnable()) {
            String log = logTag
                    + StringCipher.decrypt("2TBQRL2Coa5E51U361aWEsREjQOBnw1voLPnNhBaZYb8cILu+YGzGLPGL+fz1JCi");
            new Throwable();
        }
        return best;
    }

    private boolean allLoadersReady() {
        AdLoader head = headLoader;
        int remaining = 25;
        while (head != null && remaining > 0) {
            Boolean result = biddingResults.get(head);
            // S2S 素材请求已超时的也算有结果
            boolean ready = head.isBiddingModeS2s() && Boolean.TRUE.equals(result);
            if (!head.mHasLoadResult && !ready) {
                return false;
            }
            remaining--;
            head = head.getNextLoader();
        }
        if (remaining == 0 && LogUtils.isLogEnable()) {
            String log = logTag
                    + StringCipher.decrypt("YzeN+Qn8aiWX871yrw1j1ROQnlxXL8GfXVe5ooFUxfzN564UVPqQyfPi6BeQs0Xn");
            new Throwable();
        }
        return true;
    }

    private boolean allBiddingFailed() {
        AdLoader head = headLoader;
        while (head != null) {
            if (head.isBiddingMode() && head.isBiddingModeS2s() && head.isBiddingStatusS2sGetPriceSuccess()) {
                return false;
            }
            if (!head.mHasLoadResult) {
                return false;
            }
            if (head.loadSucceed) {
                return false;
            }
            head = head.getNextLoader();
        }
        return true;
    }

    private boolean noLoaderPendingOrSucceeded() {
        AdLoader head = headLoader;
        int remaining = 25;
        while (head != null && remaining > 0) {
            if (!head.mHasLoadResult) {
                return false;
            }
            if (head.loadSucceed) {
                return false;
            }
            head = head.getNextLoader();
            remaining--;
        }
        if (remaining == 0 && LogUtils.isLogEnable()) {
            String log = logTag
                    + StringCipher.decrypt("EiYHWxj2yJCPTVt2I0FgKFgVEQuae0WH7psqoEfzMD8/RNRSrBB4FV3LoJbO83GNzsTA85drRHagv1BELyb+dg==");
            new Throwable();
        }
        return true;
    }

    @Override
    public AdLoader selectLoader(boolean positiveDefault) {
        if (switched) {
            AdLoader head = headLoader;
            if (head != null) {
                return head.getSucceedLoader();
            }
            if (!positiveDefault) {
                return null;
            }
            AdLoader req = requestLoader(false);
            if (req != null) {
                String log = logTag
                        + StringCipher.decrypt("7iOC285yQ1XRetsjVbQnfBfLWclcWHsPVcv3Yu6oWvE=")
                        + req.getPositionId();
                insertLoader(req);
                return peekLoader();
            }
        }
        return null;
    }

    @Override
    public void startLoading() {
        candidates.clear();
        AdChainLoader biddingWorker = this.biddingWorker;
        if (biddingWorker != null) {
            biddingWorker.startLoading();
        } else {
            parentExhausted = true;
            parentReady = true;
        }
        if (isEmpty()) {
            retryBidding();
            return;
        }
        AdLoader head = headLoader;
        String log = logTag
                + StringCipher.decrypt("/6Z6Af/6ISbT9R0SMk9+fKJZsDVOvUc7tMnZtgx2hOWEr3CWrWms5lcaislkDeLY")
                + (autoSortEnabled ? StringCipher.decrypt("hI3RXIcUPnfU3HpkcbEA1g==") : StringCipher.decrypt("E6VAj5zFTiz+vXmX2I45SA=="));
        while (head != null) {
            String type;
            if (head.isMultilevelMode()) {
                type = StringCipher.decrypt("c3oaB2mMuyV+z/LUEa/36w==");
            } else if (head.isBiddingModeS2s()) {
                type = StringCipher.decrypt("TUeS4EJjHYYtruPcVLjA/Q==");
            } else if (head.isBiddingMode()) {
                type = StringCipher.decrypt("hktjtoUEQT0QMojhG7FBKg==");
            } else {
                type = StringCipher.decrypt("5WgzbWglf0x38Mqkf2kzNw==");
            }
            String log1 = logTag
                    + StringCipher.decrypt("Ei3bhLforyOull1/b8NOXg==")
                    + head.getIndex()
                    + StringCipher.decrypt("AR/sOD1NaxLHhJPDyJo4vg==")
                    + head.getPositionId()
                    + StringCipher.decrypt("JIa6lBFh2RNxumvQOZMqnA==")
                    + head.getSource().getSourceType()
                    + StringCipher.decrypt("/kfTHvxXTNsYdmH2izhx5VeJm6mDned+y+Xbo7yo8vI=")
                    + type
                    + StringCipher.decrypt("xjeWcrMj/dOam/J4/r/QwrhxidSiswV4qk4XIZIp0Ww=");
            head.load();
            getWorker().increaseFillCount(positionCode);
            head = head.getNextLoader();
        }
        mainHandler.postDelayed(() -> beginBiddingRound(), loadTimeout);
    }

    private void beginBiddingRound() {
        biddingStarted = true;
        String log = logTag
                + StringCipher.decrypt("NXsGaAxRs0rljZhJjYtVPCUeD8u+mPlYp3QI9VUU/tbG2+JnsCltFw+G7aIl1/AF")
                + loadTimeout;
        if (autoSortEnabled) {
            switched = findBestSucceedLoader() != null;
            dispatchLoadOnUi();
        } else {
            switched = hasBiddableLoader();
            dispatchLoad();
        }
    }

    private void decideAndLoad() {
        if (waitingForS2s) {
            String log = logTag
                    + StringCipher.decrypt("68UOFx61ErPe2BzQn/U/XFQUv95216jbGZyeZp9hTSss/0fpJj/+4gQO9/8KQbymQNWtix1P3Unm8Rlff3ak8Xwi9vAcTQ1k2blYa61BpuI=");
            if (getWorker() != null) {
                getWorker().putCache(workerKey);
            }
            return;
        }
        if (!biddingStarted && !removeCycles()) {
            String log = logTag
                    + StringCipher.decrypt("bg/+UOT4ni83w81+v1gLTLVoC8dgkfm+2aatW6q8xTfUmhWY+GoEH6K6MQS0kNa6ZHxXHKXMD2wMWNfMCAMkse3qrnjodoGEdK/IYws9Fqk=");
            return;
        }
        String log = logTag
                + StringCipher.decrypt("8Pdw06z/fFWkuqxzaM8TmQpjXI8421OrH1A90df/sFPWnI3wmRvGANbMUew/oE8G");
        AdLoader bestSlot = findHighestEcpmLoader();
        AdLoader bestSucceed = findBestSucceedLoader();
        if (bestSucceed == null) {
            String log1 = logTag
                    + StringCipher.decrypt("8sxqRCaiM1ficLWSStwA+qGU3/zbq7w37/whu/xfDh1C/4b2TjIW6fPlW/nSjtGc");
        } else {
            String log1 = logTag
                    + StringCipher.decrypt("8sxqRCaiM1ficLWSStwA+nhaIgc0meCsdBHaIGnCkXVON75H5KoK48DJr7NTlqAh")
                    + bestSucceed.getPositionId()
                    + StringCipher.decrypt("T2GqwdWuedByT0MJwQ3g2A==")
                    + bestSucceed.getEcpmByProperty();
        }

        // 本层最优者达到最低 ecpm
        boolean lowEcpm;
        // 父链结果 ecpm 更高，直接用父链
        boolean shouldLoadNext;
        if (!parentReady) {
            String log1 = logTag
                    + StringCipher.decrypt("Y6R+AwPd4zszI+Egvc74urvLjeAhAxE39/0YN4YcuNvdJTzaNRxvUxBTAe/FmDSHWKK7iJUxizk8ISLPV3Z3wex2X2cKRvVn3rCdFadC/MM=");
            double ecpmByProperty;
            if (minEcpm >= 0.0 && bestSucceed != null && (ecpmByProperty = bestSucceed.getEcpmByProperty()) >= minEcpm) {
                String log2 = logTag
                        + StringCipher.decrypt("1FyIuXenloDh470bpLk4BH9vCA5p9iw50izd6O4fveI=")
                        + ecpmByProperty
                        + StringCipher.decrypt("6ab3KWAJvEHN7lxl/u40DVwVQmnSyk7Oi1xwOxal+/OUdKRSmGPaH8LvILHWWW4M")
                        + minEcpm
                        + StringCipher.decrypt("HNEQpjT/RQQuRI13NHeM3XR/nv/ap4oBllLxagJAEn0=");
                lowEcpm = true;
            } else {
                lowEcpm = false;
            }
            if (!lowEcpm) {
                String log2 = logTag
                        + StringCipher.decrypt("enlLH5IOF5v2Phz0b3Qn7OVnzLFWlQrdt7bnMu79aNHZ7PqvDXVFoevQRzkLq1r13xElwCSZUvkhmBNeyi1p+p+8uG4dZrir/5mkhANsa9jDxPcwIXfedKDX/MlPNAf/osITLAx05Opv1FRt+WbHQA==");
                return;
            }
            shouldLoadNext = false;
        } else {
            boolean hasSlot = bestSlot != null;
            shouldLoadNext = hasSlot
                    && !parentExhausted
                    && this.parentLoader.getEcpm() > bestSlot.getEcpmByProperty();
            if (shouldLoadNext) {
                String log1 = logTag
                        + StringCipher.decrypt("jgItn2CNwuGk9N5jA5nM5j+c4loCO4LZdpy/jCbdiJM=")
                        + this.parentLoader.getEcpm()
                        + StringCipher.decrypt("a7D9iLBOb3MuX2EYbiLWqNovpq69tMvVk/u5PUoFoHw=")
                        + bestSlot.getEcpmByProperty()
                        + StringCipher.decrypt("Au7O/UE0kwVkJ//onhspVFsfR9/GY3g2pile0PMicsQ=");
            } else if (!hasSlot) {
                String log1 = logTag
                        + StringCipher.decrypt("q++qi82HbVhADppE2xpZUJpTy79UyBuxaBlpvNV9pH9ibYS3GY1BSh8bCktkF1s+RdVp0U2ZXf0h3k6GL7tUJhLjHd1L2OI4uQeohJVGQdXAA4ZXvI80RWTqaVopOskXqhiszqBdtdLFqgXanUpYqw==");
            }
            lowEcpm = false;
        }
        if (shouldLoadNext) {
            String log1 = logTag
                    + StringCipher.decrypt("jgItn2CNwuGk9N5jA5nM5j+c4loCO4LZdpy/jCbdiJM=")
                    + this.parentLoader.getEcpm()
                    + StringCipher.decrypt("a7D9iLBOb3MuX2EYbiLWqNovpq69tMvVk/u5PUoFoHw=")
                    + bestSlot.getEcpmByProperty()
                    + StringCipher.decrypt("Au7O/UE0kwVkJ//onhspVFsfR9/GY3g2pile0PMicsQ=");
            switched = true;
            AdLoaderStratifyGroup parentGroup = this.parentLoader.getParentAdLoaderStratifyGroup();
            if (parentGroup != null) {
                logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkJmf+XOm/p9yt9jj9JCRRfTedpp8G52kyyLuw4pNFCZjuiSqOQKVa0sk/lFpa+lxJw=="));
                parentGroup.detachLoader(this.parentLoader, false);
            }
            insertLoader(this.parentLoader);
        } else if (lowEcpm) {
            if (bestSucceed.isBiddingMode() && bestSucceed.isBiddingModeS2s()) {
                hasBiddingWin = true;
            }
            insertLoader(bestSucceed);
        } else {
            if (!allLoadersReady()) {
                String log1 = logTag
                        + StringCipher.decrypt("bg/+UOT4ni83w81+v1gLTLVoC8dgkfm+2aatW6q8xTfUmhWY+GoEH6K6MQS0kNa6ZHxXHKXMD2wMWNfMCAMkse3qrnjodoGEdK/IYws9Fqk=");
                return;
            }
            if (bestSucceed != null) {
                String log1 = logTag
                        + StringCipher.decrypt("H5OjxQvAne7pK20alQnBNhLt0S6zzqxgBH0dBQCSdt4=");
                if (parentReady && parentExhausted) {
                    String log2 = logTag
                            + StringCipher.decrypt("u8RVkDIi/qQTWRfZ/v0xWMJpSoXbW0MomkY8KxzbHSQ=");
                    if (bestSucceed.isBiddingMode() && bestSucceed.isBiddingModeS2s()) {
                        hasBiddingWin = true;
                    }
                    insertLoader(bestSucceed);
                } else {
                    String log2 = logTag
                            + StringCipher.decrypt("lgqsa2m8C10woAMW7SJVB+jXsABPe67IQlArv+Gtvg8qFtAwhtittuuWEe2OuQid")
                            + bestSucceed.getEcpmByProperty()
                            + StringCipher.decrypt("9qnftGnaYy/CRUdmPBKHEN5VaLrqp+JlAorHfS4P8So=")
                            + this.parentLoader.getEcpmByProperty();
                    if (bestSucceed.getEcpmByProperty() >= this.parentLoader.getEcpmByProperty()) {
                        String log3 = logTag
                                + StringCipher.decrypt("80nnaAT+EpRuj+9QboWRs+luExFjWkVixB1ZndrPoC3LDZdQRcdQvKW+G43Z6LiSj1ULlygrsOM4GBYpVvZ+Ow==");
                        if (bestSucceed.isBiddingMode() && bestSucceed.isBiddingModeS2s()) {
                            hasBiddingWin = true;
                        }
                        insertLoader(bestSucceed);
                    } else {
                        String log3 = logTag
                                + StringCipher.decrypt("80nnaAT+EpRuj+9QboWRsz2iiFaEIGeVgmzbfUaFsvulYBaavRHQuUQXHKQqwcPME1UnxL5ByPWXcWyoSIygoA==");
                        switched = true;
                        AdLoader parentLoader = this.parentLoader;
                        if (parentLoader != null) {
                            AdLoaderStratifyGroup parentGroup = parentLoader.getParentAdLoaderStratifyGroup();
                            if (parentGroup != null) {
                                logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkJmf+XOm/p9yt9jj9JCRRfTedpp8G52kyyLuw4pNFCZjyi8LvbqRasZLFcjmpt+29g=="));
                                parentGroup.detachLoader(this.parentLoader, false);
                            }
                        }
                        insertLoader(this.parentLoader);
                    }
                }
            } else {
                String log1 = logTag
                        + StringCipher.decrypt("nP+bWw81D7eow0PfO8YK5GkFNWZqA3TG4gVTUOISKhmGaRWAtDHgtaHtoAdz2hCH");
                if (parentExhausted) {
                    initialize();
                    replaceWithBetter(null);
                    if (peekLoader() != null) {
                        String log2 = logTag
                                + StringCipher.decrypt("1zdsY0qerat8/1/9g9x6JZjh0sfNkkG+MQfKIBpzIlbf4Ibbq/sIsvaRKyhX0QiO5SWTtaJFZUK8KrwNcYwIUQ==");
                        ThreadUtils.runInUIThread(() -> notifyAdLoaded());
                    } else {
                        String log2 = logTag
                                + StringCipher.decrypt("Pn2hBiKJlm6Pnh1YvbCqxeaRB7zBQx/+8ud8s0YHQnC+Hz4y8m65wHLXAfyuWN/kY5IB3zDbO8tbYvd/zl3VQA==")
                                + positionKey;
                        String log3 = logTag
                                + StringCipher.decrypt("E6cRqXbri1VoAK0uuiyO/+JRuMtbHMS86DdYebPdYngdmcnuYB5d9DutViqVHd6y");
                        ThreadUtils.runInUIThread(() -> notifyAdFailed());
                    }
                    waitingForS2s = true;
                    AdWorker adWorker = this.worker;
                    if (adWorker != null) {
                        adWorker.putCache(workerKey);
                    }
                    return;
                }
                String log2 = logTag
                        + StringCipher.decrypt("2WbjWf9afyIzi50Cd0W7p4TK8U0zb0KDhFd2TekH608=")
                        + positionKey;
                switched = true;
                AdLoader parentLoader = this.parentLoader;
                if (parentLoader != null) {
                    AdLoaderStratifyGroup parentGroup = parentLoader.getParentAdLoaderStratifyGroup();
                    if (parentGroup != null) {
                        logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkJmf+XOm/p9yt9jj9JCRRfTedpp8G52kyyLuw4pNFCZjlHbNeQE4H8VADhl/OxCwAQ=="));
                        parentGroup.detachLoader(this.parentLoader, false);
                    }
                }
                insertLoader(this.parentLoader);
            }
        }
        if (hasBiddingWin) {
            AdLoader candidate = getSucceedLoaderConsiderS2s();
            if (candidate instanceof S2sAdLoader && candidate.isBiddingMode() && candidate.isBiddingModeS2s()) {
                s2sPendingLoader = candidate;
            }
        }
        finishAndNotify();
    }

    private void onS2sLoadTimeout(AdLoader loader) {
        requestInFlight = true;
        String log = logTag
                + StringCipher.decrypt("OkEus2a4KF0rVqVe3PimxRmIC2Q8vmwhKax6DbR9024eJF4MDvYDmfucoyGpcecYC2U+fx+wO3GGLNz0NTdWXu0hfq12lspccf/qfcs6uvQ=");
        finishLoading(loader);
    }

    private void onS2sPendingTimeout() {
        requestInFlight = true;
        String log = logTag
                + StringCipher.decrypt("OkEus2a4KF0rVqVe3PimxRmIC2Q8vmwhKax6DbR9024eJF4MDvYDmfucoyGpcecYC2U+fx+wO3GGLNz0NTdWXu0hfq12lspccf/qfcs6uvQ=");
        finishLoading(s2sPendingLoader);
    }

    private void finishLoading(AdLoader loader) {
        if (loader != null) {
            logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkNEFDu3FVWChVd0nAIK0cjfR4Kqw5a4ZUbesC8pUyVoW3/N4pN1lZjillwOf0Wg3dhesXtA1Kp4EzaHME3uUJpQ="));
            removeLoader(loader);
        }
        waitingForS2s = false;
        switched = false;
        loadFinished = true;
        if (autoSortEnabled) {
            dispatchLoadOnUi();
        } else {
            dispatchLoad();
        }
    }

    private void scheduleTimeout(AdLoader loader) {
        Message message = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(message, loadTimeout);
    }

    private void tryNotifyGroup() {
        String log = logTag + StringCipher.decrypt("rk/1dLsWud8nGHFMv1j8V28uyXjzecakHYIGfSk0WdM=");
        boolean biddingStarted = this.biddingStarted;
        boolean parentSettled = false;
        boolean selfSettled;
        if (!biddingStarted && !allLoadersReady()) {
            selfSettled = false;
        } else {
            selfSettled = true;
        }
        boolean noBiddingWorker = biddingWorker == null;
        boolean parentMissing = parentReady && parentGroup2 == null;
        AdLoaderStratifyGroup parent = parentGroup2;
        boolean parentDone = parent != null && (parent.removeCycles() || parentGroup2.biddingDone);
        if (noBiddingWorker || parentMissing || parentDone) {
            parentSettled = true;
        }
        String log1 = logTag
                + StringCipher.decrypt("yY8lI7uXni9NxEm/agqscEgtya850ZroGiGr/ZTC9psHuSt8M7AL5I1Yhx9FX6pTNHthL0XbDfshOq5MyeUImw==")
                + selfSettled + StringCipher.decrypt("j4G93V5hZsgFGPPT0uVi0HYvXjlo/70K9QGZxDRwO0k=") + parentSettled;
        if (selfSettled && parentSettled) {
            getWorker().recordStatisticsAndFinish(positionCode);
            String log2 = logTag + StringCipher.decrypt("yHdTRQ+UDwrfgoHkkP1GhbcIEPyIucvyWkmaUHOC5E0=");
        }
    }

    private void reportCurrentLoader() {
        AdLoader loader = peekLoader();
        AdWorker adWorker = this.worker;
        if (adWorker != null && loader != null) {
            adWorker.appendLog(StringCipher.decrypt("0jW71eKZSVkSCg48yo23Kw==") + loader.getSource().getSourceType());
            this.worker.appendLog(StringCipher.decrypt("iDjCRvC1mDUIWg//KiWt82iNAVvsFQdlCcXBTsEp4cA=")
                    + loader.getPriorityS());
            this.worker.appendLog(StringCipher.decrypt("EOn09oMr9wOESf1gXHNdlv4vaXtWjdH5e3ySwTr0+i8=") + loader.getWeightL());
            this.worker.appendLog(StringCipher.decrypt("5WIW82qSceuocWXqJft7Exx4pg8JxGAnVXiub/xtXho=") + this.worker.isTargetedByOther());
            this.worker.appendLog(StringCipher.decrypt("li/5iCdlLHMkjfvZno5WMw==") + loader.getPositionId());
        }
        String log = logTag
                + StringCipher.decrypt("eYwFwRewJ86hvQoBIueQEWx00XXLrbjJDlcj/7JcfCA=");
        IAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (!(arg instanceof AdChainLoader.AdEvent)) {
            return;
        }
        AdChainLoader.AdEvent event = (AdChainLoader.AdEvent) arg;
        String type = event.type;
        if (StringCipher.decrypt("pMThWh21wa/r5jrOZ+99J3gf5clK1iFQHTX9aUiANVrhmSIuiYv9Vantzp5iWE3m").equals(type)) {
            String log = logTag
                    + StringCipher.decrypt("Bm3dvyQXYUyXiQGbDG+/PdVYlyPhMxnelVVp2bJmovvqjqz5NNVjy4YThIEpC0Hj");
            if (autoSortEnabled) {
                dispatchLoadOnUi();
            } else {
                dispatchLoad();
            }
            initialize();
        } else if (StringCipher.decrypt("kFnrUla2Hf9iw+dyvBxB7el1iCNKsu7smTZlubPTz9Y=").equals(type)) {
            appendGroupBuffer(event.owner);
            onParentGroupChanged(event.owner);
        } else if (StringCipher.decrypt("rVTmg0PLo7YvmWOPIBf9SFgDOaaP/Ipb1MnhQuUTIqg=").equals(type)) {
            String log = logTag
                    + StringCipher.decrypt("Bm3dvyQXYUyXiQGbDG+/PVWGE4K+Iuw64vFDBYoyXaBw3mHw6SJYfp3ymlBvzrZdcgkfapEsMni5UMNyPmGX0zo8lUtWQqLaPTpmdZnXeXA=")
                    + event.ecpm;
            ThreadUtils.runInUIThread(() -> onBidPriceUpdated(event));
        }
    }

    private void onParentGroupChanged(AdChainLoader parent) {
        parentGroup2 = parent;
        parentReady = true;
        if (parent == null) {
            parentExhausted = true;
        } else {
            parentLoader = parent.peekLoader();
            parentExhausted = parentLoader == null;
        }
        if (removeCycles()) {
            if (autoSortEnabled) {
                dispatchLoadOnUi();
            } else {
                dispatchLoad();
            }
        } else {
            String log = logTag
                    + StringCipher.decrypt("bg/+UOT4ni83w81+v1gLTLVoC8dgkfm+2aatW6q8xTfUmhWY+GoEH6K6MQS0kNa6k/ozA9N+dfrGdwihX69oOg==");
        }
    }

    private void reportAndNotifyOnUi() {
        AdLoader result = peekLoader();
        AdWorker worker = this.worker;
        if (worker != null && result != null) {
            worker.appendLog(StringCipher.decrypt("0jW71eKZSVkSCg48yo23Kw==") + result.getSource().getSourceType());
            this.worker.appendLog(StringCipher.decrypt("iDjCRvC1mDUIWg//KiWt82iNAVvsFQdlCcXBTsEp4cA=")
                    + result.getPriorityS());
            this.worker.appendLog(StringCipher.decrypt("EOn09oMr9wOESf1gXHNdlv4vaXtWjdH5e3ySwTr0+i8=") + result.getWeightL());
            this.worker.appendLog(StringCipher.decrypt("5WIW82qSceuocWXqJft7Exx4pg8JxGAnVXiub/xtXho=") + this.worker.isTargetedByOther());
            this.worker.appendLog(StringCipher.decrypt("li/5iCdlLHMkjfvZno5WMw==") + result.getPositionId());
        }
        String log = logTag
                + StringCipher.decrypt("eYwFwRewJ86hvQoBIueQEWx00XXLrbjJDlcj/7JcfCA=");
        IAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void finishAndNotify() {
        AdLoader result = peekLoader();
        if (result != null && (result.isBiddingMode() || result.isMultilevelMode())) {
            onBiddingDecided(result, parentLoader);
        }
        String resultInfo;
        if (result != null) {
            resultInfo = StringCipher.decrypt("Bri6+slFPE/ubgLxQ9VZZw==")
                + result.getSceneAdId()
                + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                + result.getPositionId()
                + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                + result.getEcpmByProperty()
                + StringCipher.decrypt("JRvMt89+i8wvvhbezZftHA==");
        } else {
            resultInfo = "";
        }
        String log = logTag + StringCipher.decrypt("tsuweDPrNBpOtAbBA1UwFdv18Hcvdh7nMVTxXS+ItX8=") + resultInfo;
        String log1 = logTag
                + StringCipher.decrypt("XPU4XqsXCjljCVLMx0lYq+HZeRougZ/DWF/Un0H665620NcVfS/GS/1HmMY67yI6qzfB1p3S9SiuPcIyP0ME7g==");
        initialize();
        replaceWithBetter(result);
        result = peekLoader();
        if (result != null) {
            resultInfo = StringCipher.decrypt("Bri6+slFPE/ubgLxQ9VZZw==")
                + result.getSceneAdId()
                + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                + result.getPositionId()
                + StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")
                + result.getEcpmByProperty()
                + StringCipher.decrypt("JRvMt89+i8wvvhbezZftHA==");
        } else {
            resultInfo = "";
        }
        String log2 = logTag + StringCipher.decrypt("E4gZ9cXvF0tndB45+CLqrlH2/0J0DpYgTBv7aoCX/SU=") + resultInfo;

        ThreadUtils.runInUIThread(() -> reportCurrentLoader());
        waitingForS2s = true;
        AdWorker adWorker = this.worker;
        if (adWorker != null) {
            adWorker.putCache(workerKey);
        }
        String log3 = logTag
                + StringCipher.decrypt("eYwFwRewJ86hvQoBIueQEWx00XXLrbjJDlcj/7JcfCA=");
    }

    private void settleBidding() {
        if (finishedFlag) {
            return;
        }
        String log = logTag
                + StringCipher.decrypt("UdhNISckec1mdC0qwV/fpvoK1Q7etFbHSU17u9QyfO7fJbShi9PhCcM6cLnu5/u8");
        if (headLoader == null) {
            return;
        }
        AdLoader winner = getSucceedLoaderConsiderS2s();
        if (winner == null) {
            return;
        }
        // 给其余竞价 loader 上报竞败
        for (AdLoader next = headLoader; next != null; next = next.getNextLoader()) {
            if (next == winner || !next.isBiddingMode()) {
                continue;
            }
            if (next.isBiddingModeS2s()) {
                next.biddingECPMLoss(winner);
            } else {
                if (next.mHasLoadResult && next.loadSucceed) {
                    next.biddingECPMLoss(winner);
                }
            }
        }
        releaseLoaders(false);
        insertLoader(winner);
        String log1 = logTag
                + StringCipher.decrypt("rh6odBIWmaCUyeK2Viq6OfyIuGx9dI7hay7szwuBDK1HXjA5/VewuOROmKRZaIUL");
        finishedFlag = true;
    }

    private void onMinEcpmChanged(double newMinEcpm) {
        this.minEcpm = newMinEcpm;
        if (waitingForS2s) {
            String log = logTag
                + StringCipher.decrypt("16lHbF6liRbzWgIb3Esz386OsjvndcZvgd3CpH5CWJXqv66AHjiKA9OaGKcFQjk2")
                + newMinEcpm
                + StringCipher.decrypt("8SuKgKj3FVk0mUCdbzjT5per3OFjuhILlOH8K0ygKUBeTiqc41HywqQ9If8VuSF8JLu6C7Taag9nrfjzb3rvnA==");
            return;
        }
        if (biddingStarted) {
            String log = logTag
                + StringCipher.decrypt("16lHbF6liRbzWgIb3Esz386OsjvndcZvgd3CpH5CWJXqv66AHjiKA9OaGKcFQjk2")
                + newMinEcpm
                + StringCipher.decrypt("xi2PRkVLQB/R5tLYcoJZeEZpboH0CjJzx8KxQpLZgQjfCZjdaXJnhXgyZdp0iomkZtRx76lqyNS9X02FXPNrGA==");
            return;
        }
        if (!allLoadersReady()) {
            String log = logTag
                + StringCipher.decrypt("16lHbF6liRbzWgIb3Esz386OsjvndcZvgd3CpH5CWJXqv66AHjiKA9OaGKcFQjk2")
                + newMinEcpm
                + StringCipher.decrypt("xi2PRkVLQB/R5tLYcoJZeJsBigsTc3ftRmVgt6UAvETOn9FvPcq5FlqBxZmzWmbnwAAceuQvczQc+H2TjG/HhFny8Sqxgplf+O5arkolj9w=");
            return;
        }
        AdLoader candidate = findBestSucceedLoader();
        if (candidate != null && candidate.getEcpmByProperty() >= newMinEcpm && newMinEcpm >= 0.0) {
            String log = logTag
                + StringCipher.decrypt("16lHbF6liRbzWgIb3Esz386OsjvndcZvgd3CpH5CWJXqv66AHjiKA9OaGKcFQjk2")
                + newMinEcpm
                + StringCipher.decrypt("SMVmB8PIaASHAX+KqwON3yDfMGVw7sqMNbWZrBLUqW6R0oOTLAEGEBzrMBL1kEKf")
                + candidate.getEcpmByProperty()
                + StringCipher.decrypt("jyi6z/Z45JUpzkBItGDtANj8uyVdsM8c/wdRi9ccL9M=");
            insertLoader(candidate);
            finishAndNotify();
        } else if (candidate != null) {
            String log = logTag
                + StringCipher.decrypt("16lHbF6liRbzWgIb3Esz386OsjvndcZvgd3CpH5CWJXqv66AHjiKA9OaGKcFQjk2")
                + newMinEcpm
                + StringCipher.decrypt("SMVmB8PIaASHAX+KqwON3yDfMGVw7sqMNbWZrBLUqW6R0oOTLAEGEBzrMBL1kEKf")
                + candidate.getEcpmByProperty()
                + StringCipher.decrypt("pIvxvDNutYuXNdlefByFG40S9bTc0D8aSKzh/0xCCW3kjbAlvJYjlW/hhQu56+vVxy10M17sk8+VV13EcqEIyg==");
        } else {
            String log = logTag
                + StringCipher.decrypt("16lHbF6liRbzWgIb3Esz386OsjvndcZvgd3CpH5CWJXqv66AHjiKA9OaGKcFQjk2")
                + newMinEcpm
                + StringCipher.decrypt("pIvxvDNutYuXNdlefByFG3iCC2YdX7k78f5WlbDSwnukAh9lpeAvZS9SzZdMoCC/s3eHEpqnP/FKfMRME75dHqksivN/+qInvKwviZ/Pef/UtQBhW10oLQRRTWm/xU3V");
        }
    }

    private void onBidPriceUpdated(AdChainLoader.AdEvent event) {
        onMinEcpmChanged(event.ecpm);
    }

    /**
     * 把父链的日志缓冲追加到本层 logBuffer。
     */
    private void appendGroupBuffer(AdChainLoader parent) {
        StringBuffer parentBuffer = parent != null ? parent.getLogBuffer() : null;
        if (parentBuffer != null) {
            logBuffer.append(StringCipher.decrypt("CQ0PB4OOv2DivXVXhDvR/L7NToY1rPqMJAjFmaUUNdTHPLVVlEa01+M8GibaZah6"));
            logBuffer.append(parentBuffer);
            logBuffer.append(StringCipher.decrypt("CQ0PB4OOv2DivXVXhDvR/L7NToY1rPqMJAjFmaUUNdRTrfrkkTMsdz7Ac0/dhssy"));
        }
    }

    @Override
    protected void initialize() {
        if (autoSortEnabled) {
            tryNotifyGroup();
            return;
        }
        AdLoaderStratifyGroup parent = parentGroup2;
        if (parent != null) {
            if (!parentReady) {
                String log = logTag + StringCipher.decrypt("tv2zyD5DphMMswGStQIb+7uemzqHNbSzXpLSwHrF1mdZYwwH/h3ts29rnMtfZD9EcThPdkeXIa9BQ+eJZ6h09Q==");
                return;
            }
            if (!parent.removeCycles()) {
                String log = logTag + StringCipher.decrypt("tv2zyD5DphMMswGStQIb+z8CMk6DOGXpLOq2FDXuoG39r+Sp0Hv6ZOctG5X4lr0c317XsXPSvurjSb1cwK6e+g==");
                return;
            }
        } else if (!parentReady && !biddingStarted) {
            String log = logTag + StringCipher.decrypt("F9N1WGwz2ZVqQ02UjiY2x8ueHo04Ugta2dqh/WZPhR4bCgnn+9dLTyD/f0q45aS5DSpL2iB2JKIDsg1mCKwgJA==");
            return;
        }
        if (hasBiddingWin) {
            if (waitingForS2s && peekLoader() != null) {
                String log = logTag + StringCipher.decrypt("Kj6HVr9pSJkhCkUWpyGR1cDORDSKk/IRSjxqPSl3XT4=");
                getWorker().recordStatisticsAndFinish(positionCode);
                return;
            }
            if (!loadFinished) {
                String log = logTag + StringCipher.decrypt("XozbP7w5uJlMuIU4NAodpITraEqTEZAipiLusbcWkebcN/J5jxqSwT3z1cIj67ApX39IT0sqKojaOj2XTwexMQ==");
                return;
            }
        }
        if (!biddingStarted && !removeCycles()) {
            String log = logTag + StringCipher.decrypt("CW3+VaNB4yId2jPqsnLh12sigxpW+nWFq5Ca4N8CfTUz7ch53U2VN6tt2PbvZMAMmXoQ1ftQ7dCh4XKuOQQvzA==");
            return;
        }
        String log = logTag + StringCipher.decrypt("dm4LCjq5EB1MFAZKVOL7+AMiQfSGFyI/daLPFEy7DvY=");
        getWorker().recordStatisticsAndFinish(positionCode);
    }

    public void dispatchLoadOnUi() {
        ThreadUtils.runInUIThread(this::decideAndLoad, false);
    }

    protected boolean isLoaderReady(AdLoader loader) {
        boolean biddingMode = loader.isBiddingMode();
        if (biddingMode && loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess()
                && !loader.hasCallBackADLoadORADFailed) {
            return true;
        }
        return loader.mHasLoadResult && loader.loadSucceed;
    }

    /**
     * 处理某个 loader 的加载结果（自动排序模式）。
     */
    protected void onBiddingLoaderResult(AdLoader loader) {
        if (isEmpty()) {
            return;
        }
        Boolean timedOut = biddingResults.get(loader);
        if (loader.loadSucceed) {
            boolean s2sFailed = loader.isBiddingModeS2s() && Boolean.TRUE.equals(timedOut);
            boolean multiWaiting = (loader.isBiddingMode() || loader.isMultilevelMode()) && biddingStarted;
            if (s2sFailed || multiWaiting) {
                if (s2sFailed) {
                    biddingResults.remove(loader);
                }
                String log = logTag
                        + StringCipher.decrypt("dXC628XNrTF1rNjfyF/TjAM2iXLYzcv8fWUAPn2PVto=")
                        + loader.getPositionId();
                logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkO8jKpj39DKH8i9FAxDjo6J8UxXdFyo+N/+0JL08M32u"));
                removeLoader(loader);
                cacheLoader(workerKey, loader);
                if (waitingForS2s) {
                    AdWorker adWorker = this.worker;
                    if (adWorker != null) {
                        adWorker.putCache(workerKey);
                    }
                }
                return;
            }
        }
        if (biddingStarted) {
            if (loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess() && !biddingResults.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishRequestTime(now);
                if (loader.isBiddingModeS2s()) {
                    loader.getStatisticsAdBean().setS2sRequestPriceTime(now);
                }
                String log = logTag
                        + StringCipher.decrypt("WI0zCdKwfAtct37HCmtowi5ByAbZ0wBT5apgbjlyT41YuFz/Zoy+JcXoWzwF3WRu");
                AdStatistics.report(loader.getStatisticsAdBean(), 500,
                        StringCipher.decrypt("7D9SgTU2nblWz2ieFdngs1Rpw6q0JpbwhV3uT+z7Xis="));
            } else {
                String log = logTag
                        + StringCipher.decrypt("UICGmlG28vCiHm+uzyPY8kHCnt8nO25GECexKluURfk=");
            }
            return;
        }
        if (removeCycles()) {
            mainHandler.removeCallbacksAndMessages(null);
            if (!reportedFailure && !allLoadersReady()) {
                reportedFailure = true;
                String log = logTag
                        + StringCipher.decrypt("FUaaD3bsl1j8bsv/hkonK1wu6MpqkF/39M7wdaNRGQkFrEukHrvqmkVTSBeEHIx4FKH3EI66xIiIqeE3kKh2K4y4OWDTJvjTAHS3YpoCbdjTUDknUKxLcm5s4jZ9kJlv/+gU7xiQUD2n4TO9ZxiKAQ==");
                dispatchLoadOnUi();
            }
        }
        // S2S 拿到价格但还没素材：请求素材并计时
        if (!biddingResults.containsKey(loader) && loader instanceof S2sAdLoader && loader.isBiddingMode()
                && loader.isBiddingModeS2s() && !loader.loadSucceed && !loader.hasCallBackADLoadORADFailed) {
            biddingResults.put(loader, Boolean.FALSE);
            scheduleTimeout(loader);
            String log = logTag
                    + StringCipher.decrypt("iLwD80cIJS79yH/k8rbQtB8yCrXyixr25EehGO+8BDw=")
                    + loader.getSceneAdId()
                    + StringCipher.decrypt("EPazzx1DNXJ7U33UIZYvTg==")
                    + loader.getPositionId()
                    + StringCipher.decrypt("JMpbOfo/HV5GQj8UEkz9Rw==");
            ((S2sAdLoader) loader).startMaterialRequest();
            loader.mStatisticsAdBean.setS2sStartRequestMaterialTime(SystemClock.uptimeMillis());
            return;
        }
        String log = logTag
                + StringCipher.decrypt("iLwD80cIJS79yH/k8rbQtB8yCrXyixr25EehGO+8BDw=")
                + loader.getSceneAdId()
                + StringCipher.decrypt("EPazzx1DNXJ7U33UIZYvTg==")
                + loader.getPositionId()
                + StringCipher.decrypt("RFaGOQm3qEyKauLR50YZ9MxFKjfyv/zwq1441UPDMvzUNPhqVwqEWx11NC06XdUc");
        messageHandler.removeMessages(1, loader);
        biddingResults.remove(loader);
        if (isLoaderReady(loader)) {
            if (loader.loadSucceed) {
                reportFailure(loader);
                logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkO8jKpj39DKH8i9FAxDjo6LISrXyQFDnw4GkbzqVMfsP"));
                detachLoader(loader, false);
                cacheLoader(workerKey, loader);
                logBuffer.append(StringCipher.decrypt("BNJ61KDIxLh0OSdtxJfTbYyTvZhPMEpeM/MQMWUDdkNlQS8U6j7AupFS4Z9I9g/j"));
                addLoader(loader);
            }
            AdLoader otherWinner = findBestSucceedLoader();
            if (otherWinner != null) {
                otherWinner.setParentAdLoaderStratifyGroup(this);
                String log1 = logTag
                        + StringCipher.decrypt("o9isu47aKFBQZzmcEwxGeoeoR2k3oqKh+gRo37Zwt4fS1A8DixBm1qxlbgelBEwCExuvl0bogHc9YpU82gfP953disonbePywScsyrwueXA=")
                        + otherWinner.getPositionId()
                        + StringCipher.decrypt("Q/cbXgJZoI6QNNhi5rr8Aw==")
                        + otherWinner.getEcpmByProperty();
                if (!waitingForS2s) {
                    logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkO8jKpj39DKH8i9FAxDjo6L2+Z9n+u8cDEnegQGV+jWh"));
                    detachLoader(otherWinner, false);
                    insertLoader(otherWinner);
                }
            }
            if (allLoadersReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (otherWinner != null) {
                    switched = true;
                    String log1 = logTag + otherWinner.getPositionId()
                            + StringCipher.decrypt("JIa6lBFh2RNxumvQOZMqnA==")
                            + otherWinner.getSource().getSourceType()
                            + StringCipher.decrypt("/W+eyVfZu3Db/lqD8hnMuNkv6X0vCgYUwoOHY/GdxFnAdorxw7cQZ/ctAaGXz6Q6kL4UbESydwJeOmeWEyIClQ==")
                            + otherWinner.getParentAdLoaderStratifyGroup();
                }
                dispatchLoadOnUi();
            } else {
                String log1 = logTag
                        + StringCipher.decrypt("Sq5k3LlSO6YNN5HKZ1qpnmeAz1TZ+3C2iIp+XBo7IhjUdrWD6lhggGSEmjV0+hYDOjnNZ3JE1E8y6dR4+EWf1Q==");
            }
            return;
        }
        if (allLoadersReady() && findBestSucceedLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            switched = true;
            dispatchLoadOnUi();
            return;
        }
        if (noLoaderPendingOrSucceeded()) {
            mainHandler.removeCallbacksAndMessages(null);
            String log1 = logTag
                    + StringCipher.decrypt("/i0yapR08SvClcDIK2lpzHTS+MjFI3TjdKl3D7Stqc0=");
            releaseLoaders(true);
            retryBidding();
        }
    }

    public void dispatchLoad() {
        ThreadUtils.runInUIThread(this::decideBiddingWinner, false);
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void onBidLoaderFailed(AdLoader loader) {
        String.format(StringCipher.decrypt("MM/I4EzQvJQURoWsgnLyprgJTk8F0ZkjAjFA07XHL4BxhNVaf7gjqqgwDt/xBUU0rhUi9465XEvSlZBBnHD6Pw=="),
                logTag, Integer.valueOf(loader.getIndex()), loader.curADSourceEcpmPrice, loader.getPositionId(),
                loader.getSource().getSourceType());
        logBuffer.append(StringCipher.decrypt("G2R0nbuyMcbRZjGQUS+bm/TCzDmM/BDR0J+wrFHE4iY=")).append(loader.getPositionId())
                .append(StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")).append(loader.getWeightL())
                .append(StringCipher.decrypt("0f4TibpF3BSVGnZnkHoItg=="));
        if (autoSortEnabled) {
            onBiddingLoaderResult(loader);
        } else {
            handleLoaderResult(loader);
        }
        initialize();
    }
}
