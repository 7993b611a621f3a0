package com.xm.ark.deviceActivate;

import java.util.List;

/**
 * 设备激活结果: 预判结果之外还有二次归因、广告状态与自定义上报码
 */
public class DeviceActivateBean extends PrejudgeNatureBean {
    public SecondaryAttribution secondaryAttribution;
    public int status;
    public List<String> customizeCodeList;

    public static class SecondaryAttribution {
        public long reCallTime;
    }
}
