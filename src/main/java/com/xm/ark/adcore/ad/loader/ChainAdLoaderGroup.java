package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import unnamed.AdStatistics;

/**
 * @description: 责任链广告加载组
 */
public class ChainAdLoaderGroup extends AdLoaderStratifyGroup {

    public ChainAdLoaderGroup(AdConfig adConfig) {
        super(adConfig);
        String defaultStr = StringCipher.getEncAdCoreString("rPMVJVjSjQbc+zL4fJqPexj4g2jfxn47qDck2w+CUFQ=");
        String preStr = AdConfig2.isEnabled() ? StringCipher.getEncAdCoreString("Kq63qmyIiTXQ0FZ83MpOUr68sKzdgp+d9PVXuk4DwIA=") : defaultStr;
        logTag = StringCipher.getEncAdCoreString("8Bkexwtm1Mh1YYw06Ae0Qg==") + positionKey + StringCipher.getEncAdCoreString("Wn8sjDTcYADdIoCkzG6xDA==") + adConfig.getContext() + StringCipher.getEncAdCoreString("0vv7vrOtdzbPhmQ/hW04pw==") + groupIndex + StringCipher.getEncAdCoreString("AR/sOD1NaxLHhJPDyJo4vg==") + preStr + StringCipher.getEncAdCoreString("8yoIf0hSWTRIbD2/g9Ojbw==");
    }

    public static ChainAdLoaderGroup create(AdConfig adConfig, AdLoader loader) {
        ChainAdLoaderGroup mLoader = new ChainAdLoaderGroup(adConfig);
        mLoader.bindLoader(loader);
        return mLoader;
    }

    private void bindLoader(AdLoader loader) {
        headLoader = loader;
        tailLoader = loader;

        if(loader.getParentAdLoaderStratifyGroup() == null
                || !(loader.getParentAdLoaderStratifyGroup() instanceof ChainAdLoaderGroup)){
            logBuffer.append(StringCipher.getEncAdCoreString("AuSes6sYToTVTppDf/xjkOxDL1X8ToHRm5ITQArMgDvKMrr1TiJJbY5GHSwcPCinxd+BqNqTm5kbIMk4ikVltw=="));
            removeLoader(loader);
            headLoader = loader;
            tailLoader = loader;
            loader.setParentAdLoaderStratifyGroup(this);
        }
    }

     @Override
     protected void initialize() {

     }

    @Override
    protected void onBidLoaderFailed(AdLoader loader) {
        if(loader ==null){
            return;
        }
        String failMessage = logTag + StringCipher.getEncAdCoreString("Ei3bhLforyOull1/b8NOXg==") + loader.getIndex() + StringCipher.getEncAdCoreString("AR/sOD1NaxLHhJPDyJo4vg==") + loader.getPositionId() + StringCipher.getEncAdCoreString("7XVq1qHNtL+DzLmoWnNHwg==");
        handleLoadResult(loader);
    }

    @Override
    protected void onLoaderFailed(AdLoader loader) {
        String failMessage = logTag + StringCipher.getEncAdCoreString("Ei3bhLforyOull1/b8NOXg==") + loader.getIndex() + StringCipher.getEncAdCoreString("AR/sOD1NaxLHhJPDyJo4vg==") + loader.getPositionId() + StringCipher.getEncAdCoreString("5ri1yWu2Ga4390gUSsRyVQ==");
        handleLoadResult(loader);
    }

    @Override
    public void startLoading() {
        if (isEmpty()) return;
        String startMessage = logTag + StringCipher.getEncAdCoreString("gXzSdBpSO+/y7XAgPzFHpM9WE/BiaFYZkR3jtDiDwmk=") + headLoader.getPositionId();
        ThreadUtils.runInUIThread(() -> {
            retryCurrentLoader();
        }, false);
    }

    /**
     * 处理当前广告加载器的逻辑
     * <p>
     * 该方法首先检查当前广告加载器是否成功，如果成功则标记切换到新的广告加载器，
     * 并在UI线程中通知广告已加载。如果当前广告加载器加载失败，
     * 则在UI线程中通知广告加载失败。
     *
     * @param loader 当前使用的广告加载器
     */
    private void handleLoadResult(AdLoader loader) {
        if (isEmpty()) {
            return;
        }

        // 检查当前广告加载器是否成功加载了广告
        if (loader.loadSucceed) {
            // 标记切换到新的广告加载器
            switched = true;
            // 获取下一个广告加载器
            AdLoader next = peekLoader();
            // 构建日志标签
            String tag = next != null ? StringCipher.getEncAdCoreString("Bri6+slFPE/ubgLxQ9VZZw==") + next.getSceneAdId() + StringCipher.getEncAdCoreString("vaCqIu14F2AJH3Yj0OwM6Q==")
                    + next.getPositionId() + StringCipher.getEncAdCoreString("vaCqIu14F2AJH3Yj0OwM6Q==") + next.getEcpmByProperty() + StringCipher.getEncAdCoreString("JRvMt89+i8wvvhbezZftHA==") : "";

            // 构建成功加载的日志信息
            String loadedMessage = logTag + StringCipher.getEncAdCoreString("Ei3bhLforyOull1/b8NOXg==") + loader.getIndex() + StringCipher.getEncAdCoreString("AR/sOD1NaxLHhJPDyJo4vg==") + loader.getPositionId() + StringCipher.getEncAdCoreString("5HLZol1Wht61bpb4JAWhfnI23guI6cSE7i00INUo1vw=") +loader.getPositionId();
            String nextMessage = logTag + StringCipher.getEncAdCoreString("E4gZ9cXvF0tndB45+CLqrlH2/0J0DpYgTBv7aoCX/SU=") + tag;
            // 在UI线程中通知广告已加载
            ThreadUtils.runInUIThread(() -> {
                notifyAdLoaded();
            });
        } else {
            // 标记未切换到新的广告加载器
            switched = false;
            // 在UI线程中通知广告加载失败
            ThreadUtils.runInUIThread(() -> {
                notifyAdFailed();
            });
        }
    }

    private void notifyAdLoaded() {
        String loadedMessage = logTag + StringCipher.getEncAdCoreString("eYwFwRewJ86hvQoBIueQEWx00XXLrbjJDlcj/7JcfCA=");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void notifyAdFailed() {
        if (listener != null) {
            listener.onAdFailed(StringCipher.getEncAdCoreString("0UkTqqOl5RbMV0pz7jlk8Q=="));
        }
    }

    @Override
    public boolean isAvailable() {
        AdLoader peekLoader = peekLoader();
        if (peekLoader != null) {
            if (peekLoader.isCache() || peekLoader.isVADPosIdRequest() || peekLoader.isHighEcpmPoolCache()) {
                if (peekLoader.isHasTransferShow()) {
                    AdLoader loader = requestLoader(peekLoader.isHighEcpmPoolCache());
                    if (loader != null) {
                        String replaceMessage = logTag + StringCipher.getEncAdCoreString("7iOC285yQ1XRetsjVbQnfBfLWclcWHsPVcv3Yu6oWvE=") + loader.getPositionId();
                        logBuffer.append(StringCipher.getEncAdCoreString("AuSes6sYToTVTppDf/xjkOxDL1X8ToHRm5ITQArMgDtMFmPEDNQt1f2fcP3TNOaX"));
                        removeLoader(peekLoader);
                        insertLoader(loader);
                        return isAvailable();
                    }
                }
            }
            return true;
        }
        return false;
    }


    private void retryCurrentLoader() {
        onBidLoaderFailed(headLoader);
    }

    @Override
    public void showAd(Activity activity, int retryCount) {
        String showTag = logTag + StringCipher.getEncAdCoreString("XeOILH3Ro5iy28wf6e0K6A==");
        if (switched) {
            AdLoader loader = peekLoader();
            if (loader != null) {
                loader.setParentAdLoaderStratifyGroup(this);
                String pickMessage = logTag + StringCipher.getEncAdCoreString("4/2KDU5h8BeLAIWsoumMxBQHFEs42mS+cRumihovXJgw0VlKbUAFwPvk7tjJ/5AJ");
                if ((loader.isCache() || loader.isVADPosIdRequest() || loader.isHighEcpmPoolCache()) && loader.isHasTransferShow()) {
                    String transferMessage = logTag + StringCipher.getEncAdCoreString("UcHZAIjwTTOPwX//hejybzXGWmbhEbZ9kMHBuXt0ZH2L8wEL2YY2gB8dn3PeGzaL") + loader.getPositionId();
                    AdLoader otherLoader = requestLoader(loader.isHighEcpmPoolCache());
                    if (otherLoader != null) {
                        String replaceMessage = logTag + StringCipher.getEncAdCoreString("7iOC285yQ1XRetsjVbQnfBfLWclcWHsPVcv3Yu6oWvE=") + otherLoader.getPositionId();
                        logBuffer.append(StringCipher.getEncAdCoreString("AuSes6sYToTVTppDf/xjkOxDL1X8ToHRm5ITQArMgDvu+FpqcKdLi4l5n644R7wY"));

                        removeLoader(loader);
                        insertLoader(otherLoader);
                        showAd(activity, retryCount);
                    } else {
                        String noReplaceMessage = logTag + StringCipher.getEncAdCoreString("27dYdlRuvUvXkS2v6uTAG0ehZc5KPrxqoBv/w7t6JPy+RpUEve/7iSnUYlimv52g");
                        if (getWorker() != null && getWorker().isEnabled() && listener != null) {
                            loader.showFailStat(StringCipher.getEncAdCoreString("GnFOz3a3X7xIA/tU2hEREUJyCMm86anlDyhddKb48tXsIMA6iQJakM+0yLwjpelc"));
                            listener.onAdShowFailed(new ErrorInfo(506, StringCipher.getEncAdCoreString("sxs9D0F/ybjA6DNaFbHgtAmNYgbvehL+EtnGT0RoyZgHuzHU2LuwLi9zBZM3HwEj")));
                        } else {
                            loader.showFailStat(StringCipher.getEncAdCoreString("w7V4/aY9knGx04dlAawQeZAVBYHUTFWv2jaHCCUyFF/CZq10uiuNmbzkhcn7NuFS"));
                            notifyShowFailed(new ErrorInfo(503, StringCipher.getEncAdCoreString("tzV0XOI6wSBY7986x63eU7GKvpiImqQnW5KD7NoRZo5/O0b7ALBNkXz1NPR4QWEC")));
                        }
                    }
                } else {
                    String normalShowMessage = logTag + StringCipher.getEncAdCoreString("4sr5CcexVKp53NpDCGWCfgZH6yUD22JBw7p23KrQSXEqy+oSiA8ljCi6SlrTzIHkNCObnnL7gb/ypO9uuq6VOnQpFoqd754xEJ5ShWGoiE4=") + loader.getPositionId();
                    AdLoader adLoader = loader;
                    boolean preferred = AdConfigNotifier.isPreferred(loader);
                    if (autoSortEnabled) {
                        AdLoader[] ads = buildLoaderPair(loader, preferred);
                        adLoader = ads[0];
                        AdLoader toLoader = ads[1];

                        if (adLoader != null) {
                            if (loader.isCache()) {
                                //已被替换
                                loader.subCacheQuoteCount();
                            }
                            logBuffer.append(StringCipher.getEncAdCoreString("AuSes6sYToTVTppDf/xjkOxDL1X8ToHRm5ITQArMgDtTC3Ev+Vjh9u6nee8/VCL2"));
                            //先移除
                            removeLoader(loader);
                            //再插入
                            insertLoader(adLoader);

                            if (!loader.isCache()) {
                                cacheLoader(workerKey, loader);
                                getWorker().releaseKey(workerKey);
                            }
                            if (AdConfigNotifier.isHighPriority(loader)) {
                                // 上报统计
                                AdStatistics.report(loader.getStatisticsAdBean(), 1);
                            }
                            String ecpmMessage = logTag + StringCipher.getEncAdCoreString("7XJ7X/u3PkBXVsPvCmzogESNZ38CyqlpD7Y2w3eyX9RYYqE0xTiM0Fy80VEViZHM") + adLoader.getEcpm() + StringCipher.getEncAdCoreString("uGlzCeJdtTiIl9d70U5kRzOaxIruqDy+oXdv6+3z/OY=") + loader.getEcpm() + StringCipher.getEncAdCoreString("jgSt/MwBiJMsKdCFUyvUkyrR6oFMf7d9u8PATRb7+jNmbCvMqJQ7dyroGeXBj9AU");
                        } else {
                            if (AdConfigNotifier.isHighPriority(loader)) {
                                StringCipher.getEncAdCoreString("Fxltk+UEPiAT83YGYF3ZpyQjEQMEwNxjgTKl1eoKu/P6sO0gWR3ECVLt1NPgG7JX2YYgEldERLOtQPTo12ppapoUVJsqaSft6957QRtD7WoH++OPLElKNm2sYzd5rnWD");
                                String highPriorityMessage = logTag + StringCipher.getEncAdCoreString("Fxltk+UEPiAT83YGYF3ZpyQjEQMEwNxjgTKl1eoKu/P6sO0gWR3ECVLt1NPgG7JX2YYgEldERLOtQPTo12ppapoUVJsqaSft6957QRtD7WoH++OPLElKNm2sYzd5rnWD");
                                if (loader.isCache()) {
                                    String cacheMessage = logTag + StringCipher.getEncAdCoreString("dmJYKitZ41iJXGXCcKjvZ8tGrXhduUKumiqfn6Q7wgs=");
                                    loader.subCacheQuoteCount();
                                }
                                // 上报统计
                                AdStatistics.report(loader.getStatisticsAdBean(), 1);
                                switched = false;
                                if (listener != null) {
                                    listener.onAdShowFailed(new ErrorInfo(-500, StringCipher.getEncAdCoreString("Fxltk+UEPiAT83YGYF3ZpyQjEQMEwNxjgTKl1eoKu/P6sO0gWR3ECVLt1NPgG7JX2YYgEldERLOtQPTo12ppapoUVJsqaSft6957QRtD7WoH++OPLElKNm2sYzd5rnWD")));
                                }
                                return;
                            } else {
                                String fallbackMessage = logTag + StringCipher.getEncAdCoreString("bPMMlYwS/JaQO1cBxLeNCoZJZEmXjDEEGNd0e1X+lPCnQV+VDhigoK5NhsW+GKZPwRsUU82aGgKKDt/X6a7zO5j8musBNvfujm8/ZSTMxyc=");
                                adLoader = loader;
                            }
                        }
                        LoaderComparator.compare(adLoader, loader, toLoader);
                    } else {
                        adLoader = pollLoader(loader, preferred);
                        if (adLoader != null) {
                            logBuffer.append(StringCipher.getEncAdCoreString("AuSes6sYToTVTppDf/xjkOxDL1X8ToHRm5ITQArMgDtUjrFzxVf7rxcvh8J/JfgZ"));
                            //先移除
                            removeLoader(loader);
                            //再插入
                            insertLoader(adLoader);

                            if (!loader.isCache()) {
                                cacheLoader(workerKey, loader);
                                getWorker().releaseKey(workerKey);
                            }
                            String ecpmMessage = logTag + StringCipher.getEncAdCoreString("7XJ7X/u3PkBXVsPvCmzogESNZ38CyqlpD7Y2w3eyX9RYYqE0xTiM0Fy80VEViZHM") + adLoader.getEcpm() + StringCipher.getEncAdCoreString("uGlzCeJdtTiIl9d70U5kRzOaxIruqDy+oXdv6+3z/OY=") + loader.getEcpm() + StringCipher.getEncAdCoreString("jgSt/MwBiJMsKdCFUyvUkyrR6oFMf7d9u8PATRb7+jNmbCvMqJQ7dyroGeXBj9AU");
                        } else {
                            if (AdConfigNotifier.isHighPriority(loader)) {
                                StringCipher.getEncAdCoreString("Fxltk+UEPiAT83YGYF3ZpyQjEQMEwNxjgTKl1eoKu/P6sO0gWR3ECVLt1NPgG7JX2YYgEldERLOtQPTo12ppapoUVJsqaSft6957QRtD7WoH++OPLElKNm2sYzd5rnWD");
                                String highPriorityMessage = logTag + StringCipher.getEncAdCoreString("Fxltk+UEPiAT83YGYF3ZpyQjEQMEwNxjgTKl1eoKu/P6sO0gWR3ECVLt1NPgG7JX2YYgEldERLOtQPTo12ppapoUVJsqaSft6957QRtD7WoH++OPLElKNm2sYzd5rnWD");
                                if (loader.isCache()) {
                                    String cacheMessage = logTag + StringCipher.getEncAdCoreString("dmJYKitZ41iJXGXCcKjvZ8tGrXhduUKumiqfn6Q7wgs=");
                                    loader.subCacheQuoteCount();
                                }
                                // 上报统计
                                AdStatistics.report(loader.getStatisticsAdBean(), 1);
                                switched = false;
                                if (listener != null) {
                                    listener.onAdShowFailed(new ErrorInfo(-500, StringCipher.getEncAdCoreString("Fxltk+UEPiAT83YGYF3ZpyQjEQMEwNxjgTKl1eoKu/P6sO0gWR3ECVLt1NPgG7JX2YYgEldERLOtQPTo12ppapoUVJsqaSft6957QRtD7WoH++OPLElKNm2sYzd5rnWD")));
                                }
                                return;
                            } else {
                                String fallbackMessage = logTag + StringCipher.getEncAdCoreString("bPMMlYwS/JaQO1cBxLeNCoZJZEmXjDEEGNd0e1X+lPCnQV+VDhigoK5NhsW+GKZPwRsUU82aGgKKDt/X6a7zO5j8musBNvfujm8/ZSTMxyc=");
                                adLoader = loader;
                            }
                        }
                    }
                    AdLoader toEntity = adLoader.toEntity(context, getWorker(), params, positionCode, listener);
                    toEntity.setParentAdLoaderStratifyGroup(this);
                    toEntity.show(activity, retryCount);
                }
            } else {
                if (getWorker() != null && getWorker().isEnabled() && listener != null) {
                    listener.onAdShowFailed(new ErrorInfo(506, StringCipher.getEncAdCoreString("sxs9D0F/ybjA6DNaFbHgtAmNYgbvehL+EtnGT0RoyZgHuzHU2LuwLi9zBZM3HwEj")));
                    return;
                }
                String nullLoaderMessage = logTag + StringCipher.getEncAdCoreString("NXsGaAxRs0rljZhJjYtVPJr5fCRmXcWJEtCHvjqCcCU=");
                notifyShowFailed(new ErrorInfo(509, StringCipher.getEncAdCoreString("8S7/KHNvK3uxLTWMQyrl9QJ5jCWeEVk1g+fKh58g2Hg=")));
            }
        } else {
            String notLoadedMessage = logTag + StringCipher.getEncAdCoreString("8slMwFOHg+BNUoj6oGz45w==");
            notifyShowFailed(new ErrorInfo(-500, StringCipher.getEncAdCoreString("8slMwFOHg+BNUoj6oGz45w==")));
        }
    }

    /**
     * 获取子Loader
     */
    @Override
    public AdLoader selectLoader(boolean needLoad) {
        if(switched){
            AdLoader halfLoader = headLoader;
            if(halfLoader != null){
                return halfLoader.getSucceedLoader();
            } else {
                if(!needLoad){
                    return null;
                }
                AdLoader loader = requestLoader(false);
                if (loader != null) {
                    String replaceMessage = logTag + StringCipher.getEncAdCoreString("7iOC285yQ1XRetsjVbQnfBfLWclcWHsPVcv3Yu6oWvE=") + loader.getPositionId();
                    insertLoader(loader);
                    return peekLoader();
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }
}
