package com.xm.ark.base.utils.device;

import android.content.Context;
import android.provider.Settings;

import com.xm.ark.base.utils.net.NetUtil;

/**
 * 设备信息
 */
public final class Machine {
    private Machine() {
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean isNetworkOK(Context context) {
        return NetUtil.isNetworkConnected(context);
    }
}
