package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.ExtraRewardInfo;

/**
 * 带错误信息的广告回调
 */
public interface IAdListener2 extends IAdListener {
    default void onAdShowFailed(ErrorInfo errorInfo) {
    }

    default void onAdExtraReward(ExtraRewardInfo extraReward) {
    }

    default void onStimulateFail(ErrorInfo errorInfo) {
    }
}
