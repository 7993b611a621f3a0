package com.xm.ark.adcore.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.BiddingStratifyGroup;
import com.xm.ark.adcore.ad.loader.ChainAdLoaderGroup;
import com.xm.ark.adcore.ad.statistics.bean.AdEventRecord;
import com.xm.ark.adcore.ad.statistics.bean.AdStatsBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.SceneUtil;
import com.obraren.step_obraren.StringCipher;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatistics;

/**
 * 负责广告位加载过程的统计上报。
 */
class AdStatTracker {

    public static final String TAG = StringCipher.decrypt("7OMSUg7e4HEQRiG6d4vgPA==");

    private final String positionId;
    private final AdStatsBean statistics;
    private final AtomicBoolean sessionStarted;
    private final AtomicBoolean loading;
    private Long startTimeMs;

    AdStatTracker(String positionId) {
        this.positionId = positionId;
        this.statistics = new AdStatsBean();
        this.statistics.setErrorType(positionId);
        this.sessionStarted = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    AdStatsBean getStatistics() {
        return statistics;
    }

    String getSessionId() {
        return statistics.getAdType();
    }

    void setStartTime(long clickTime) {
        this.statistics.setClickTime(clickTime);
    }

    void markReady() {
        statistics.setShowCount(1);
    }

    void reset() {
        statistics.setClickTime(0L);
        startTimeMs = null;
    }

    void startLoad(AdLoader loader, AdWorkerParams params) {
        prepareTrack(1, sceneOf(params));


        if (statistics.getAdType() == null) {
            StringCipher.decrypt("vlj6+B+ykJ//n9f+J3K9uj3d1sc3bgSawDPtHHLA5rZws+84G0+VWua4fywAB3Ee");
            StringCipher.decrypt("Hnl80N4ccWjBA7b6Z03uZG1cCzCy1CULvAjP4iWBaQSR5cPkMfF0GuQjGgDsbx8x");
            return;
        }

        loading.set(true);

        long loadEndTime = SystemClock.uptimeMillis();
        statistics.setLoadEndTime(loadEndTime);
        if (statistics.getEndTime() == null) {
            statistics.setEndTime(loadEndTime);
        }
        long costTime = statistics.getLoadEndTime() - statistics.getStartTime();
        long elapsedTime = statistics.getElapsedTime();

        String message = StringCipher.decrypt("8NnH/K1ug/n4zbApI5IyzSXJl+AnmtVTgkOCuaJF44j3YJRemA8FYES2BPKSc+CK") + costTime +
                StringCipher.decrypt("p6kjGpHnDqt4dtg0wvEVcxnfO7OpEua75M5fJLYdBujtdwl73Yui7xnOmz4lV4M2") + elapsedTime;

        if (loader != null) {
            statistics.setCached(true);
            statistics.setPrice(loader.getStatisticsAdBean().getAdEcpm());
            statistics.setEcpm(loader.getStatisticsAdBean().getAdEcpmReveal());
        } else {
            statistics.setCached(false);
        }


        if (statistics.getSuccess() == null) {
            statistics.setSuccess(statistics.isCached());
        }

        if (sessionStarted.compareAndSet(false, true)) {
            StringCipher.decrypt("1hAHr0s/wV2JrdMirvx4s0I+qFRf/iBEBLZ+9X35BTEL3bML3p1+4tt7cCMLUaZzxngn7BSImA4WVJ1D80dk7Q==");
            startSession();
        }
        StringCipher.decrypt("z49pfTbC/3xZh7fZhvX9Kg==");
        AdStatistics.reportLoad(statistics);
    }

    void onLoadSuccess(AdWorker worker, AdLoader loader) {
        if (statistics.getAdType() == null || !AdSdkInitializer.getSceneParams().isEnableMTrack()) {
            StringCipher.decrypt("CKHDnH5PrCKTduZLvSgesPb6B7j1EuMVa6itSup5IhyuM9Ixjq3XkxXIn4fsGVQW6UJtRggko80uVu7oRpbyWQ==");
            return;
        }
        if (loader != null) {
            statistics.setPrice(loader.getStatisticsAdBean().getAdEcpm());
            statistics.setEcpm(loader.getStatisticsAdBean().getAdEcpmReveal());
        }
        statistics.setVisible(true);
        statistics.setErrorCategory(0);
        statistics.setStatusCode(200);
        statistics.setContent("");
        StringCipher.decrypt("uMJdiWZx6hn42ZFi2GDYSQ==");
        handleLoadResult(worker);
    }

    void reportResult(AdLoaderStratifyGroup group) {
        StringCipher.decrypt("5xV0JyOXJRFRzJ3BH93FQ066ugvcGiTkXl8DQ/H0CSgOg0gOnAiCSrtTqPfx/ZHBQyAbasush0NkPN9tA5/XJA==");
        reportWithLoader(group);
    }

    void onLoadFailed(AdWorker worker, AdLoader loader, ErrorInfo errorInfo) {
        if (statistics.getAdType() != null && AdSdkInitializer.getSceneParams().isEnableMTrack()) {
            if (loader != null) {
                statistics.setPrice(loader.getStatisticsAdBean().getAdEcpm());
                statistics.setEcpm(loader.getStatisticsAdBean().getAdEcpmReveal());
            }
            statistics.setVisible(false);
            statistics.classifyStatusCode(errorInfo.getCode());
            String errorMsg = errorInfo.getMessage();
            statistics.setContent(errorMsg);
            StringCipher.decrypt("fPezQKuE4u5jesncm/EHGUcJVwhn2aK3TDNmqIoNAiI=");
            handleLoadResult(worker);
        } else {
            StringCipher.decrypt("CKHDnH5PrCKTduZLvSgesPb6B7j1EuMVa6itSup5IhyuM9Ixjq3XkxXIn4fsGVQWjMOGj4uJjLTDRXZ0HHMsig==");
        }
    }

    void onAdRequest(String scene) {
        prepareTrack(0, scene);
        StringCipher.decrypt("l/L7l/1DRdz0ub9A4m1mUsRDsq28s2hMsR7sNSxyRh9Vo4gEz8Ulh5cYUjd+JV0wbwIYDy5T7akxDGHHKMTENA==");
    }

    private void prepareTrack(int sceneId, String scene) {

        SceneAdParams sceneAdRequest = AdSdkInitializer.getSceneParams();
        if (sceneAdRequest == null || !AdSdkInitializer.isSdkInitialized()) {
            return;
        }
        sceneAdRequest.setEnableMTrack(true);

        if (sceneId == 1 && (TextUtils.isEmpty(statistics.getAdType()) || !sessionStarted.get())) {
            finishTracking(scene);
        }
    }

    void finishTracking(String scene) {

        SceneAdParams sceneAdRequest = AdSdkInitializer.getSceneParams();
        if (!sceneAdRequest.isEnableMTrack()) {
            StringCipher.decrypt("CKHDnH5PrCKTduZLvSgesPb6B7j1EuMVa6itSup5IhzAZ8gDipHgSB35kYVt2FLxP8vrR0aOabJnXQPsmcPHgw==");
            return;
        }
        statistics.setStartTime(SystemClock.uptimeMillis());
        if (!TextUtils.isEmpty(scene)) {
            statistics.setAdSlot(scene);
        }
        statistics.setShowCount(-1);
        statistics.setSuccess(null);
        statistics.setEndTime(null);
        StringCipher.decrypt("lSQhGtsGQEiDb+quCdbRvcXm2ri96+YOUNuyqBud1Ew=");
        startSession();
        AdStatistics.reportRequest(statistics);
    }

    void recordStage(AdWorker worker, String stage, String result) {

        SceneAdParams sceneAdRequest = AdSdkInitializer.getSceneParams();
        if (!sceneAdRequest.isEnableMTrack()) {
            return;
        }
        ensureSessionReady(worker);


        if (startTimeMs == null) {
            long currentTime = SystemClock.uptimeMillis();
            String message = StringCipher.decrypt("AmOEivjg+JtxDus3JTZ9gg7PkR/fpHdWyPkv1WtsACM=") + stage
                    + StringCipher.decrypt("L5O94UDpmUGgraoDifdz4Q==") + result
                    + StringCipher.decrypt("rhUvdHn/wcGbfrezSIYNwkQmjOoUTFuROv715oRl538=") + currentTime;
            startTimeMs = currentTime;
        } else {
            String message = StringCipher.decrypt("O9Psj0JynrszoCEGOxXRKA==") + stage + StringCipher.decrypt("L5O94UDpmUGgraoDifdz4Q==") + result + StringCipher.decrypt("leaDiSnGCOAIhPLVEpOozCpKs7/gdtUTQOTAsBqLiVCa0r2IoPm2ksKnt6G8C9Xq") + SystemClock.uptimeMillis() + StringCipher.decrypt("Iv1ZWNkLQHQsrHlUsHOtX3qVmVWNq9L8XpXFgWneeb0=") + startTimeMs;
        }
    }

    long getElapsedTime(String id) {
        long reqTime = startTimeMs != null ? startTimeMs : SystemClock.uptimeMillis();
        String message = StringCipher.decrypt("NJ3xXc6kLR1k9x2GO3QnI5xcR1J3dxOzbDCeDyk8xjE=") + positionId + StringCipher.decrypt("L5O94UDpmUGgraoDifdz4Q==") + id +
                StringCipher.decrypt("H62thyFufvRRPp7++/mLuUFyhkGybu8i2YrAKZ54CTvE75kXntfS23/2hIk2GhPB") + reqTime;
        return reqTime;
    }

    void fillPositionInfo(PositionConfigBean positionConfig, String sessionId) {
        statistics.setErrorType(positionId);
        statistics.setResultInfo(positionConfig.getAdPosName());
        statistics.setErrorCode(positionConfig.getAdPositionType()); // 广告类型
        statistics.setPageId(positionConfig.getAdPositionTypeName()); // 广告类型名称
        statistics.setAdId(positionConfig.getVAdPosId());            // 广告位 ID
        statistics.setSubtitle(positionConfig.getVadPosName());      // 广告位名称
        statistics.setPosition(positionConfig.getStgId());           // 策略 ID
        statistics.setAdSource(positionConfig.getStgName());         // 策略名称
        statistics.setTitle(positionConfig.getCrowdId());            // 人群 ID

        statistics.setErrorMessage(sessionId);

        PositionConfigBean.PositionConfigItem positionConfigItem = null;
        if (positionConfig.getAdConfig() != null && positionConfig.getAdConfig().size() > 0) {
            positionConfigItem = positionConfig.getAdConfig().get(positionConfig.getAdConfig().size() - 1);
        }

        int retryCount = positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
        statistics.setRetryCount(retryCount);
    }

    private void startSession() {
        statistics.setAdType(SceneUtil.newSessionId());
        String sessionId = StringCipher.decrypt("feHpNYX7YD0lj44OopZqoSod1J80pMqE7FFwC0GQGDY=") + statistics.getAdType();
        sessionStarted.set(true);
    }

    private void ensureSessionReady(AdWorker worker) {
        boolean sessionReady = sessionStarted.get();
        boolean loadingNow = loading.get();
        if (!sessionReady || !loadingNow) {
            if (!sessionReady) {
                StringCipher.decrypt("V6taiaM+7eejduKSExuPWnnIIgfz3PxGogVBu1XV0/MXfWk+NiJmAcwmyfEzfLTCFBcQWgwhzZ3UivZ9kfiw12SxlsHIBnZrcZVv2KRh3SO4R3Fp4B2wrYpgvfErXXM1");
                finishTracking(sceneOf(worker.getParams()));
            } else {
                StringCipher.decrypt("V6taiaM+7eejduKSExuPWmHfXDARTlqB2L/bRm6qDkwbSzQ1fy+R6IAZKU2Onhnf1BGBXRWvHTwZsQqAeLYP3qaG986WmOIlIctnKEZWC+I=");
            }
            logAndLoad(worker.getCurrentLoader(), worker.getParams());
        }
    }

    private void logAndLoad(AdLoader loader, AdWorkerParams params) {
        StringCipher.decrypt("oeCir3Is2LbkqJorlfJTJAhhz1MXJnjxnjqLya1/L8w=");
        startLoad(loader, params);
    }

    private void handleLoadResult(AdWorker worker) {
        int statusCode = statistics.getStatusCode();
        boolean shouldReport = true;
        // 状态码为500且该广告位记录尚未上报时，只标记完成，暂不上报结果
        if (statusCode == 500) {
            String adId = statistics.getErrorMessage();
            if (!TextUtils.isEmpty(adId)) {
                AdEventRecord state = worker.getPositionState(adId);
                if (!state.isUploaded()) {
                    state.setFinished(true);
                    shouldReport = false;
                }
            }
        }
        statistics.setLoadType(resolvePriority(worker.getStratifyGroup()));
        if (shouldReport) {
            loading.set(false);
            sessionStarted.set(false);
            reportWithLoader(worker.getStratifyGroup());
        } else {
            StringCipher.decrypt("pi00fukbmMsRshMASHL0/h3hiITPRHszIfOr23l4gjGFgCP1GgdeXF5u84QyRKiN");
        }
    }

    private String sceneOf(AdWorkerParams params) {
        return params != null ? params.getAdScene() : null;
    }

    /**
     * @param stratifyNode 当前加载的广告分层节点
     * @return 当前命中的分层,没命中返回-1
     */
    private int resolvePriority(AdLoaderStratifyGroup stratifyNode) {
        StringCipher.decrypt("67WCmD54bjneWarUC1e/qZCiM2hMCB0tkLILSVSnB2I=");
        if (stratifyNode == null) {
            StringCipher.decrypt("67WCmD54bjneWarUC1e/qc6I5HoFyNFqrCcL3zDshhGq67yY5UN/KCM+0zuFM4MQ59wx8iFxPUh2YV6f0ME4jg==");
            return -1;
        }
        stratifyNode = unwrapLoader(stratifyNode);
        if (stratifyNode == null) {
            StringCipher.decrypt("67WCmD54bjneWarUC1e/qa2eTfTWNLeb7eUDH+Rc8hha62wcg5yKM1j6r0MfXOLPsOOb4saZFu5LTiUH2+V37w==");
            return -2;
        }


        do {
            String message = StringCipher.decrypt("ThxwdnXUIH1BZDiDMATZ4anq6pwekD+6Gp7RHkxI+bI=") + stratifyNode.getGroupIndex();
            if (stratifyNode.isSwitched()) {
                String switchedMessage = StringCipher.decrypt("67WCmD54bjneWarUC1e/qQkjXbzFQ9p06oxeUXB1/jLgxeCNaOuKOumvAg1tv5rC") + stratifyNode.getGroupIndex();
                return -1;
            }

            if (stratifyNode.isBidding()) {
                stratifyNode = stratifyNode.getParentGroup();
            } else {
                if (!stratifyNode.removeCycles()) {
                    int groupIndex = stratifyNode.getGroupIndex();
                    String hitMessage = StringCipher.decrypt("67WCmD54bjneWarUC1e/qZOpUO1/DtpfhXk0Ijnv2vJ9Pcpbg38riFpBhX+20fFK") + groupIndex;
                    return groupIndex;
                } else {
                    stratifyNode = stratifyNode.getParentGroup();
                }
            }
        } while (stratifyNode != null);
        return -1;
    }

    private AdLoaderStratifyGroup unwrapLoader(AdLoaderStratifyGroup group) {
        AdLoaderStratifyGroup result = group;
        if (result.getGroupIndex() == 0) {
            if (result instanceof BiddingStratifyGroup) {
                result = ((BiddingStratifyGroup) result).getBiddingWorker();
            }
        }
        return result;
    }

    private void reportWithLoader(AdLoaderStratifyGroup stratifyNode) {

        int errorCode = resolveErrorCode(stratifyNode);
        statistics.setResultLayer(errorCode);
        StringCipher.decrypt("WqhynDdyuqP7pZBbCaGkXA==");
        AdStatistics.reportResult(statistics);
    }

    /**
     * @param stratifyNode 当前选用的广告分层节点
     * @return 命中的分层序号，未命中返回-1，分层为空返回-2
     */
    int resolveErrorCode(AdLoaderStratifyGroup stratifyNode) {
        StringCipher.decrypt("lQvovS6tljpGcnnSSpKfTT3Uo0wWhwJBkvVf0eggpJc=");

        if (stratifyNode == null) {
            StringCipher.decrypt("lQvovS6tljpGcnnSSpKfTYtbrEicpt5jLITWsQMUsGCJaKh/S0BiY22XAZT696ux");
            return -1;
        }
        stratifyNode = unwrapLoader(stratifyNode);
        if (stratifyNode == null) {
            StringCipher.decrypt("lQvovS6tljpGcnnSSpKfTTX4+zszNAgb1pBx2S3hzAkTEfpj2abfwe0Yx3p+L1f2");
            return -2;
        }
        if (stratifyNode instanceof ChainAdLoaderGroup) {
            StringCipher.decrypt("t4xBgza/fDCCpWSWEl5nFCVAw/Ui1xuXRgczJkj+2UbyRuq5dDo2cVbv+3oKmiXM");
            return -1;
        }


        do {
            String message = StringCipher.decrypt("ThxwdnXUIH1BZDiDMATZ4anq6pwekD+6Gp7RHkxI+bI=") + stratifyNode.getGroupIndex();
            if (stratifyNode.isPresented()) {
                int code = stratifyNode.getGroupIndex();
                String presentedMessage = StringCipher.decrypt("lQvovS6tljpGcnnSSpKfTQ9ZcLymB68Yldmd2DUR9WQW11FTJh0Emg5XvrRnO8fH") + code;
                return code;
            }
            boolean isRoot = stratifyNode.getParentGroup() == null;
            boolean paused = stratifyNode.isPaused();
            if (isRoot && paused) {
                StringCipher.decrypt("lQvovS6tljpGcnnSSpKfTSrIlIourCdZsZvZtxvIRJY77wlT8ZppMzi999/avQ7tHC0YfwnATdIGYjpUhLtl17QafhGWYL+BvGTRHAIh3QFfABnvMog/ICE+PWCgTPr/kEL+uuAYvRHMuBNQgW4JWkVvsqKP1OoIahtz52odvqg=");
                return -1;
            }
            if (stratifyNode.isSwitched()) {
                int code = stratifyNode.getGroupIndex();
                String switchedMessage = StringCipher.decrypt("lQvovS6tljpGcnnSSpKfTSjm4u6tc0J7qF2DNwfgGgqh7P8A7Lk9ELOlHifjsht9") + code;
                return code;
            }
            stratifyNode = stratifyNode.getParentGroup();
        } while (stratifyNode != null);

        return -1;
    }
}
