package com.xm.ark.adcore.core;

/**
 * 广告回调; 只需覆写关心的方法
 */
public interface IAdListener {
    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onVideoFinish() {
    }

    default void onSkippedVideo() {
    }

    default void onStimulateSuccess() {
    }

    default void onRewardFinish() {
    }
}
