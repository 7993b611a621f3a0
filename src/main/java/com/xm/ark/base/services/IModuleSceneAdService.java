package com.xm.ark.base.services;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/**
 * 广告 SDK 模块对其它模块提供的服务
 */
public interface IModuleSceneAdService {
    JSONObject getRequestHeader();

    String getPrdId();

    boolean isTest();

    boolean isSceneAdParamEmpty();

    Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass();

    void trackEvent(String eventName, JSONObject properties);

    boolean isDisableAndroidId();

    boolean hasCsjUroiSdkInit();

    int getSDKVersionCode();
}
