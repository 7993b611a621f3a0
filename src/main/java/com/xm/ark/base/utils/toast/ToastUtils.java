package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具: 同一时刻只保留一个
 */
public final class ToastUtils {
    private static Toast lastToast;

    private ToastUtils() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void showSingleToast(Context context, String text) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = makeText(context, text, Toast.LENGTH_SHORT);
        lastToast.show();
    }
}
