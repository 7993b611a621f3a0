package com.test.rommatch.util;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策自定义事件
 */
public class SensorsReporter {
    public static void trackCustomEvent(String event, int type, String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("type", type);
            properties.put("value", value);
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
