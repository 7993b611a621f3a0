package com.xm.ark.deviceActivate;

/**
 * 归因预判结果: 渠道、是否自然量、归因类型 (fastjson 解析)
 * code: 200 成功, -1 无网络, -2 拒绝隐私, 500 请求失败
 */
public class PrejudgeNatureBean {
    public int code;
    public String activityChannel;
    public boolean isNatureChannel = true;
    public int attributionType;
    public boolean isAttributionSuccess;
    /** 同盾取设备指纹的超时 (毫秒) */
    public long tongDunTimeout;

    public boolean isNature() {
        return isNatureChannel;
    }
}
