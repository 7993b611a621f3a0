package com.xm.ark.adcore.core;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.business.BuildConfig;

import org.json.JSONObject;

/**
 * 广告 SDK 对外服务的实现, 数据取自初始化参数
 */
class SceneAdModuleService implements IModuleSceneAdService {

    @Override
    public JSONObject getRequestHeader() {
        return AdSdkInitializer.buildRequestHeader();
    }

    @Override
    public String getPrdId() {
        SceneAdParams params = AdSdkInitializer.getSceneParams();
        return params == null ? null : params.getPrdid();
    }

    @Override
    public boolean isTest() {
        return AdSdkInitializer.isDebug();
    }

    @Override
    public boolean isSceneAdParamEmpty() {
        return AdSdkInitializer.getSceneParams() == null;
    }

    @Override
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        SceneAdParams params = AdSdkInitializer.getSceneParams();
        return params == null ? null : params.getThirdPartyStatisticsClass();
    }

    @Override
    public void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    @Override
    public boolean isDisableAndroidId() {
        SceneAdParams params = AdSdkInitializer.getSceneParams();
        return params != null && params.isDisableAndroidId();
    }

    /** 穿山甲 UROI SDK 不在本应用中 */
    @Override
    public boolean hasCsjUroiSdkInit() {
        return false;
    }

    @Override
    public int getSDKVersionCode() {
        return BuildConfig.VERSION_CODE;
    }
}
