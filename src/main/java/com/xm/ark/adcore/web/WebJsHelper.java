package com.xm.ark.adcore.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.WebNotifyEvent;

/**
 * SDK 网页的公共设置与 JS 调用
 */
public final class WebJsHelper {
    private static final String JS_SCHEME = "javascript:";

    private WebJsHelper() {
    }

    /** 打开 JS 与本地存储等设置 */
    @SuppressLint("SetJavaScriptEnabled")
    public static void attach(Context context, WebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    /** 释放 WebView */
    public static void detach(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.setWebChromeClient(null);
        if (webView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    public static void runJs(WebView webView, String js) {
        if (webView == null || TextUtils.isEmpty(js)) {
            return;
        }
        webView.loadUrl(js.startsWith(JS_SCHEME) ? js : JS_SCHEME + js);
    }

    /** 以 POST 方式带参数打开页面 */
    public static void loadWithParams(WebView webView, String url, JSONObject params) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        webView.postUrl(url, (params == null ? "" : params.toString()).getBytes());
    }

    /** 非 http(s) 地址交给系统打开; 返回 true 表示已处理 */
    public static boolean shouldOverrideUrl(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.startsWith("http") || scheme.equals("file") || scheme.equals("about")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception ignored) {
        }
        return true;
    }

    /** 通知所有 SDK 网页当前激活的页面 */
    public static void setActiveFlag(int what, String uniqueFlag) {
        EventBus.getDefault().post(new WebNotifyEvent(what, uniqueFlag));
    }

    /** 拼出 fn('action', 'payload') 形式的 JS 调用 */
    public static String buildJsCall(String function, String action, String payload) {
        return function + "(" + JSONObject.quote(action) + "," + JSONObject.quote(payload) + ")";
    }
}
