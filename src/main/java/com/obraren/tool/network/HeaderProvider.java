package com.obraren.tool.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求公共头（phead）：应用与设备信息
 */
public class HeaderProvider {

    public static JSONObject getHeaderObject(Context context) {
        if (context == null) {
            return null;
        }
        JSONObject header = new JSONObject();
        try {
            header.put("pkgName", context.getPackageName());
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                header.put("versionName", info.versionName);
                header.put("versionCode", info.versionCode);
            } catch (Exception ignored) {
                // 取不到版本信息时只发其余字段
            }
            header.put("platform", "android");
            header.put("sysVersion", Build.VERSION.RELEASE);
            header.put("brand", Build.BRAND);
            header.put("model", Build.MODEL);
        } catch (JSONException e) {
            return null;
        }
        return header;
    }
}
