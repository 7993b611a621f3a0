package com.xm.ark.statistics.third_party;

import android.content.Context;

import org.json.JSONObject;

/**
 * 宿主未指定第三方统计时的默认实现: 不向第三方上报
 */
public class DefaultStatistics extends BaseThirdPartyStatistics {
    @Override
    public void execUpload(Context context, String eventName, JSONObject properties) {
    }
}
