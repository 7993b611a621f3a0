package com.xm.ark.adcore.core;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/**
 * 广告 SDK 初始化参数 (宿主应用提供)
 */
public class SceneAdParams {
    private boolean isDebug;
    private String prdid;
    private String channel;
    private String activityChannel;
    private String appVersion;
    private int appVersionCode;
    private String userIdentify;
    private String serverHost;
    private boolean enableProductId;
    private boolean enableInnerAttribution;
    private unnamed.CustomAttributionCallback customAttributionController;
    private boolean enableMTrack;
    private JSONObject logoutUiStyle = new JSONObject(); // 宿主未给样式时为空样式
    private String oaid;
    private boolean disableAndroidId;
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public String getPrdid() {
        return prdid;
    }

    public void setPrdid(String prdid) {
        this.prdid = prdid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    /** SDK 服务器地址; 为空时请求指向本机 */
    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public boolean isEnableProductId() {
        return enableProductId;
    }

    public void setEnableProductId(boolean enableProductId) {
        this.enableProductId = enableProductId;
    }

    /** 接入方自定义归因 (可空) */
    public unnamed.CustomAttributionCallback getCustomAttributionController() {
        return customAttributionController;
    }

    public void setCustomAttributionController(unnamed.CustomAttributionCallback controller) {
        this.customAttributionController = controller;
    }

    public boolean isEnableInnerAttribution() {
        return enableInnerAttribution;
    }

    public void setEnableInnerAttribution(boolean enableInnerAttribution) {
        this.enableInnerAttribution = enableInnerAttribution;
    }

    public boolean isEnableMTrack() {
        return enableMTrack;
    }

    public void setEnableMTrack(boolean enableMTrack) {
        this.enableMTrack = enableMTrack;
    }

    public JSONObject getLogoutUiStyle() {
        return logoutUiStyle;
    }

    public void setLogoutUiStyle(JSONObject logoutUiStyle) {
        this.logoutUiStyle = logoutUiStyle;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public boolean isDisableAndroidId() {
        return disableAndroidId;
    }

    public void setDisableAndroidId(boolean disableAndroidId) {
        this.disableAndroidId = disableAndroidId;
    }

    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    public void setThirdPartyStatisticsClass(Class<? extends IThirdPartyStatistics> cls) {
        this.thirdPartyStatisticsClass = cls;
    }
}
