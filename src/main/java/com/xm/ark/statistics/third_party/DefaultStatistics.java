package com.xm.ark.statistics.third_party;

import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/**
 * 未指定第三方统计类时的默认实现: 事件分发给四个统计收集方
 */
public class DefaultStatistics implements IThirdPartyStatistics {
    private final IThirdPartyStatistics[] collectors = {
            new CysgStatistics(), new QwncStatistics(), new QzxStatistics(), new WyddzStatistics()
    };

    @Override
    public void execUpload(Context context, String eventName, JSONObject properties) {
        for (IThirdPartyStatistics collector : collectors) {
            try {
                collector.execUpload(context, eventName, new JSONObject(properties.toString()));
            } catch (Exception ignored) {
            }
        }
    }
}
