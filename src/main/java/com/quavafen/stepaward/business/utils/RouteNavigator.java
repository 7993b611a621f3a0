/*
 * Navigates through ARouter to a URI built from a decoded prefix plus the given path, but only
 * when a context is passed and AppState holds a non-empty token; otherwise the call does nothing.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.obraren.step_obraren.StringCipher;
import unnamed.AppState;

/**
 * 路由跳转工具类
 */
public class RouteNavigator {
    public static void navigate(String path, Context context) {
        if (context == null) {
            return;
        }
        
        String token = AppState.getToken();
        // A null or empty token skips navigation without any error.
        if (!TextUtils.isEmpty(token)) {
            // The path is appended as-is, with no separator added.
            Uri uri = Uri.parse(StringCipher.decode(
                "sRamgk/qfAc1J/xPm5vaJMIys6bXHhBx1LvQRiuvPObK2e1cU5q7UhQd9GCXqf4VXE52N/vj8caqEZ8lVni4wg==") + path);
            ARouter.getInstance().build(uri).navigation();
        }
    }
}
