package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.xm.ark.statistics.AdStatsReporter;
import com.xm.ark.support.R;
import com.obraren.step_obraren.StringCipher;

/**
 * <p>空实现的Widget，点击后跳转到指定页面或启动页。</p>
 *
 */
public class EmptyWidget extends AppWidgetProvider {

    private static IWidgetCallback widgetCallback;

    private static Class<?> clickTarget;

    private static void bindClickIntent(Context context, RemoteViews remoteViews) {
        PendingIntent pendingIntent;
        if (clickTarget != null) {
            pendingIntent = WidgetPendingIntentUtil.getComponentPendingIntent(context,
                    StringCipher.decrypt("5gOBZ1Gd+lMoVOJJgTTwNZq1vn0j5TTTQOWyqCLo89w="),
                    clickTarget.getCanonicalName());
        } else {
            pendingIntent = WidgetPendingIntentUtil.getLaunchPendingIntent(context,
                    StringCipher.decrypt("5gOBZ1Gd+lMoVOJJgTTwNZq1vn0j5TTTQOWyqCLo89w="));
        }
        remoteViews.setOnClickPendingIntent(R.id.root, pendingIntent);
    }

    /**
     * 设置小部件点击后需要跳转到的页面。传空则跳转到首页（Launcher）。
     */
    static void setClickTarget(Context context, Class<?> clickTarget) {
        EmptyWidget.clickTarget = clickTarget;
        updateAllWidgets(context);
    }

    public static void setWidgetCallback(IWidgetCallback callback) {
        widgetCallback = callback;
    }

    static void updateWidget(Context context, AppWidgetManager appWidgetManager , int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
        bindClickIntent(context, remoteViews);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * 刷新小部件
     */
    static void updateAllWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
        bindClickIntent(context, remoteViews);
        ComponentName componentName = new ComponentName(context, EmptyWidget.class);
        appWidgetManager.updateAppWidget(componentName, remoteViews);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        if (widgetCallback != null) {
            widgetCallback.onDisable(context, 2);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AdStatsReporter.getInstance(context).trackKeyValue(StringCipher.decrypt("ZZzgVAgEIAONTbAFFX5HYpcDBFtfoRhb37PZqODmpxc="),
                StringCipher.decrypt("koBhD7MM2IuluVY+eqqa6g=="));
        AdStatsReporter.getInstance(context)
                .trackKeyValue(StringCipher.decrypt("/dDxlHYd671nLEZq8Wcs9Q=="),
                        StringCipher.decrypt("koBhD7MM2IuluVY+eqqa6g=="));
        if (widgetCallback != null) {
            widgetCallback.onEnable(context, 2);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (widgetCallback != null) {
            widgetCallback.onReceive(context, intent, 2);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
        if (widgetCallback != null) {
            widgetCallback.onUpdate(context, appWidgetManager, appWidgetIds, 2);
        }
    }
}
