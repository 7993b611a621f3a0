package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONObject;

/**
 * SDK 服务器地址与公共请求头 (phead).
 * 服务器地址取自 SceneAdParams.serverHost, 未设置时指向本机 (loopback).
 */
public final class NetSeverUtils {
    static final String LOCAL_HOST = "http://127.0.0.1:8080/";

    private NetSeverUtils() {
    }

    public static String getHostCommerceNew() {
        SceneAdParams params = AdSdkInitializer.getSceneParams();
        String host = params == null ? null : params.getServerHost();
        return host == null || host.isEmpty() ? LOCAL_HOST : host;
    }

    public static String getUrl(String host, String funName, String path) {
        StringBuilder sb = new StringBuilder(host);
        if (!host.endsWith("/")) {
            sb.append('/');
        }
        sb.append(funName);
        if (path != null && !path.startsWith("/")) {
            sb.append('/');
        }
        return sb.append(path == null ? "" : path).toString();
    }

    /** 网页地址: host 加页面参数 */
    public static String getWebUrl(String params) {
        return getUrl(getHostCommerceNew(), "", params);
    }

    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        try {
            SceneAdParams params = AdSdkInitializer.getSceneParams();
            if (params != null) {
                phead.put("prdid", params.getPrdid());
                phead.put("channel", params.getChannel());
                phead.put("cversion", params.getAppVersionCode());
                phead.put("cversionname", params.getAppVersion());
            }
            phead.put("deviceid", context == null ? "" : Machine.getAndroidId(context));
            phead.put("phoneid", Build.MODEL);
            phead.put("sysversion", Build.VERSION.RELEASE);
            phead.put("userid", AdSdkInitializer.getUserIdentify());
        } catch (Exception ignored) {
        }
        return phead;
    }

    /** 请求数据加上公共头 */
    public static JSONObject parseParamJsonObject(JSONObject data) {
        JSONObject json = data == null ? new JSONObject() : data;
        try {
            json.put("phead", getPheadJson(AdSdkInitializer.getApplication()));
        } catch (Exception ignored) {
        }
        return json;
    }
}
