package com.xm.ark.support.functions.widget;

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
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {

    public static final String TAG = NewAppWidget.class.getSimpleName();

    public static final int NULL_ID = -999;

    /**
     * widget更新监听器
     */
    public interface IWidgetUpdateListener extends IWidgetCallback {

        /**
         * widget更新时候被调用，由sdk实现者进行RemoteView的生成，生成的内容由sdk进行更新。
         */
        RemoteViews onWidgetUpdate(Context context);
    }


    private static IWidgetUpdateListener updateListener;

    private static int resolveLayoutId(Context context) {
        // 按名称查找布局资源id
        int id = context.getResources().getIdentifier(StringCipher.decrypt("yW2BNmN2MusHucayhf3qXZIZEBHO0JwdNv276zafyeK9bVdWrNqsLB6APgj8s0PD"), StringCipher.decrypt("t817I/LdtjtJPqpW6Z6HlQ=="), context.getPackageName());
        if (id > 0) {
            return id;
        }
        // 未找到时使用默认的布局
        return R.layout.new_app_widget;
    }


    private static void pushUpdate(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }
        RemoteViews remoteViews;
        if (updateListener != null) {
            remoteViews = updateListener.onWidgetUpdate(context);
        } else {
            Logger.logInfo(TAG, StringCipher.decrypt("e7hRcg+5K7V0X4J4IekQcdnkQQmnrJvpUGfLKqLQaTI="));
            remoteViews = new RemoteViews(context.getPackageName(), resolveLayoutId(context));
        }


        Logger.logWarning(TAG, StringCipher.decrypt("uMh/Qxe5izRlsyKGmGshv7gTCyrlcklBevD0KIgIDFA=") + appWidgetId);

        if (appWidgetId != NULL_ID) {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } else {
            appWidgetManager.updateAppWidget(new ComponentName(context, NewAppWidget.class), remoteViews);
        }
    }



    /**
     * 更新小部件
     */
    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        pushUpdate(context, appWidgetManager, appWidgetId);
    }


    /**
     * 刷新小部件
     */
    static void updateAllWidgets(Context context) {
        pushUpdate(context, null, NULL_ID);
    }


    public static void setIWidgetUpdateListener(IWidgetUpdateListener updateListener) {
        NewAppWidget.updateListener = updateListener;
    }


    private void addShortcutsIfNeeded(Context context) {
        WidgetSpUtil spUtil = WidgetSpUtil.getInstance(context);
        if (spUtil.isGuideEnabled() && spUtil.isGuideChecked()) {
            try {
                AppWidgetUtils.addAppWidgetShortCuts(context, EmptyWidget.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdStatsReporter.getInstance(context).trackKeyValue(StringCipher.decrypt("Hogr1LqvsQuFvJsuqYZdQw=="), StringCipher.decrypt("koBhD7MM2IuluVY+eqqa6g=="));
        } else if (!spUtil.isGuideEnabled()) {
            Logger.logInfo(TAG,StringCipher.decrypt("qx2fH2fzBlEE8DDa5v0GF6P7/2ojgRwHH0pZEeIWgafZwXsoPc9l6x6NISfDsi8Jbw0e+7olituRKaTSqJePRQ=="));
        } else if (!spUtil.isGuideChecked()) {
            Logger.logInfo(TAG,StringCipher.decrypt("qx2fH2fzBlEE8DDa5v0GF6P7/2ojgRwHH0pZEeIWgadGk1W1E3hK6cdzdwZRWxmc8ki8xxWwQi4MfhTfsAVH0k2t5rGwR62Algsi2114Mf8="));
        }
    }

    @Override
    public void onDisabled(Context context) {
        StringCipher.decrypt("THLPcBIBum/4khZ0QS+TCQ==");
        // 用户删除小部件时清空引导标志
        WidgetSpUtil.getInstance(context).clearGuideSkipped();
        if (updateListener != null) {
            updateListener.onDisable(context, 1);
        }
    }

    @Override
    public void onEnabled(Context context) {
        StringCipher.decrypt("ndWit/s84M5yJEclRZn+DA==");
        // 添加了个性化适配的widget后，跳过引导
        WidgetSpUtil.getInstance(context).markGuideSkipped();
        // 非空组件添加成功，上报统计
        AdStatsReporter.getInstance(context)
                .trackKeyValue(StringCipher.decrypt("/dDxlHYd671nLEZq8Wcs9Q=="),
                        StringCipher.decrypt("uwJIU2yDoAKHWlVt/G9ZUw=="));
        addShortcutsIfNeeded(context);
        if (updateListener != null) {
            updateListener.onEnable(context, 1);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (updateListener != null) {
            updateListener.onReceive(context, intent, 1);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        StringCipher.decrypt("m3E6S0PfOc1vwoiWIUqDGw==");
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
        if (updateListener != null) {
            updateListener.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
    }
}
