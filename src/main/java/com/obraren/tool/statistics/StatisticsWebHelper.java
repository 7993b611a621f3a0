package com.obraren.tool.statistics;

import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * H5 页面统计：把 WebView 中的神策 JS SDK 打通到 App 端上报
 */
public class StatisticsWebHelper {

    public static void bindWebView(WebView webView) {
        SensorsDataAPI.sharedInstance().showUpWebView(webView, false);
    }
}
