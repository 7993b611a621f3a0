package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.adcore.web.CommonWebViewActivity;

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
            if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
                return false;
            }
            // 网页协议: 在 SDK 网页中打开 (地址放在 CommonWebViewActivity.readIntentExtras 读取的键下)
            intent = new Intent(context, CommonWebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(StringCipher.decipher("UjQiecR1jp0g01dIbXQDxQ=="), protocol);
        }
        context.startActivity(intent);
        return true;
    }
}
