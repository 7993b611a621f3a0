package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

/**
 * 请求桌面固定 (pin) 小部件
 */
public class AppWidgetUtils {

    /** 添加默认的小部件 (NewAppWidget) */
    public static void addAppWidgetShortCuts(Context context) {
        addAppWidgetShortCuts(context, NewAppWidget.class);
    }

    /** 请求桌面添加 provider 对应的小部件; 桌面不支持时不做处理 */
    public static void addAppWidgetShortCuts(Context context, Class<?> provider) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        AppWidgetManager manager = context.getSystemService(AppWidgetManager.class);
        if (manager == null || !manager.isRequestPinAppWidgetSupported()) {
            return;
        }
        manager.requestPinAppWidget(new ComponentName(context, provider), null, null);
    }
}
