package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 跳转协议处理: 协议为带 scheme 的地址时交给能打开它的页面
 */
public final class LaunchHandler {
    private LaunchHandler() {
    }

    public static boolean launch(Context context, String protocol) {
        if (context == null || TextUtils.isEmpty(protocol)) {
            return false;
        }
        Uri uri = Uri.parse(protocol);
        if (TextUtils.isEmpty(uri.getScheme())) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
