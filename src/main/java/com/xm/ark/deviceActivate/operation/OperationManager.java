package com.xm.ark.deviceActivate.operation;

import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.statistics.AdStatsReporter;

import org.json.JSONObject;

/**
 * 记录激活结果 (渠道、自然量、广告状态) 到统计
 */
public class OperationManager {
    static final String EVENT_ACTIVATE = "device_activate";

    private static final OperationManager instance = new OperationManager();

    public static OperationManager getInstance() {
        return instance;
    }

    public void record(DeviceActivateBean bean) {
        if (bean == null) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("activity_channel", bean.activityChannel);
            params.put("is_nature", bean.isNatureChannel);
            params.put("attribution_type", bean.attributionType);
            params.put("status", bean.status);
            AdStatsReporter.getInstance(AdSdkInitializer.getApplication()).trackOrQueue(EVENT_ACTIVATE, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
