package com.obraren.tool.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 打开本应用内声明了该 uri 的页面
 */
public class AppUriLaunchHandle extends BaseModuleProtocolHandle {

    @Override
    protected boolean handleProtocol(Context context, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        Uri data = Uri.parse(uri);
        if (data.getScheme() == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, data).setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
