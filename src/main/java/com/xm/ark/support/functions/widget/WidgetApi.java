package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.AdStatsReporter;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class WidgetApi {

    /**
     * 准备未完成时暂存的弹窗调用，在配置请求结束后执行
     */
    private static Runnable pendingRunnable;

    private static int initState = -1;

    public interface CheckCallback extends DialogInterface.OnDismissListener {

        void onSkipShow();
    }

    public static void checkAndShowGuideConfirmDialog(Context context, FragmentManager supportFragmentManager, CheckCallback dismissListener) {
        checkAndShowGuideConfirmDialog(context, supportFragmentManager, dismissListener, null);
    }

    private static void showGuideDialogIfNeeded(Context context, FragmentManager supportFragmentManager, CheckCallback dismissListener, WidgetGuideDialog.Builder builder) {
        WidgetSpUtil widgetSpUtil = WidgetSpUtil.getInstance(context);
        boolean guideSkipped = widgetSpUtil.isGuideSkipped();
        boolean guideEnabled = widgetSpUtil.isGuideEnabled();
        boolean noMoreGuide = widgetSpUtil.isNoMoreGuide();
        boolean shortcutShownToday = widgetSpUtil.isShortcutShownToday();
        if (!guideSkipped && guideEnabled && !noMoreGuide && !shortcutShownToday) {
            WidgetGuideDialog.show(supportFragmentManager, builder, dismissListener);
            AdStatsReporter.getInstance(context).trackKeyValue(StringCipher.decrypt("Hogr1LqvsQuFvJsuqYZdQw=="), StringCipher.decrypt("uwJIU2yDoAKHWlVt/G9ZUw=="));
            // 标记今日已展示过
            widgetSpUtil.markShortcutShownToday();
        } else {
            if (guideSkipped) {
                Logger.logWarning(NewAppWidget.TAG, StringCipher.decrypt("SoB8Ly+1weY8itdJJg0GTs6g+QGSzM0pS1ZiM1pxSQeOvaS68dLUdxnFl/gRAq2e"));
                if (dismissListener != null) {
                    dismissListener.onSkipShow();
                }
            } else if (!guideEnabled) {
                Logger.logWarning(NewAppWidget.TAG, StringCipher.decrypt("AHxjMXrWP13Ii+CWCMyQ1j9SeOecj3gCqEelC0ecvQB8h0UjnPSf3SlF9bzlrIxV"));
                if (dismissListener != null) {
                    dismissListener.onSkipShow();
                }
            } else if (noMoreGuide) {
                Logger.logWarning(NewAppWidget.TAG, StringCipher.decrypt("AHxjMXrWP13Ii+CWCMyQ1uE48OQ2yHxC3Hjq/yowVmNl9JYEIcuyTyO31iwB2frs"));
                if (dismissListener != null) {
                    dismissListener.onSkipShow();
                }
            } else if (shortcutShownToday) {
                Logger.logWarning(NewAppWidget.TAG, StringCipher.decrypt("AHxjMXrWP13Ii+CWCMyQ1prg98TfegrUcRZ33CydyEOEVGo38QHT4ZuxxOq/KOBR"));
                if (dismissListener != null) {
                    dismissListener.onSkipShow();
                }
            }
        }
    }

    private static void onConfigFetched(Context context, boolean success, JSONObject response, VolleyError error) {
        if (success) {
            WidgetSpUtil widgetSpUtil = WidgetSpUtil.getInstance(context);
            widgetSpUtil.markWidgetShownToday();
            Logger.logWarning(NewAppWidget.TAG, StringCipher.decrypt("+3O8bcEdpHfrJNhFHII4dg==") + response);
            boolean guideEnabled = response.optBoolean(StringCipher.decrypt("YBaPbDKqGmCM37aMooJvpA=="));
            boolean guideChecked = response.optBoolean(StringCipher.decrypt("IB4V0ow0ZnTpc3vgWaujRoZtf+yafyjjux0n5Mc0phg="));
            widgetSpUtil.setGuideEnabled(guideEnabled);
            widgetSpUtil.setGuideChecked(guideChecked);
        } else {
            error.printStackTrace();
        }
        initState = 2;
        if (pendingRunnable != null) {
            ThreadUtils.runInUIThread(() -> {
                pendingRunnable.run();
                pendingRunnable = null;
            });
        }
    }

    public static void prepare(Context context, IWidgetViewGenerator generator) {
        initState = 0;
        setWidgetViewGenerator(generator);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.logInfo(NewAppWidget.TAG, StringCipher.decrypt("Dm2NTt0QBu/bq4H6SRD0fqFFycm1cEPYQnM4FmmlGhHj21hI/E1STwvNt/R3J4Bi3OELIFFwGS7nQhegdeAQhTZbG3Hcu1VOkkaJRxVHJFg="));
            initState = 2;
            return;
        }
        boolean widgetShownToday = WidgetSpUtil.getInstance(context).isWidgetShownToday();
        if (!widgetShownToday) {
            initState = 1;
            Logger.logWarning(NewAppWidget.TAG, StringCipher.decrypt("jcvh5xuhyAPPVEwjjFU8BZAOcVXbzThyN0JNtaJ07Bs="));
            WidgetNetController netController = new WidgetNetController(context);
            netController.requestWidgetConfig(response -> onConfigFetched(context, true, response, null), error -> onConfigFetched(context, false, null, error));
        } else {
            Logger.logWarning(NewAppWidget.TAG, StringCipher.decrypt("fmRVNED5GIlNEl9AumxsL51GUklGnGI7AYBJLwjsKCk="));
            initState = 2;
        }
    }

    /**
     * 设置空状态widget点击时跳转到的页面。传空时不做处理。
     *
     * @param clickTarget 点击时需要跳转到的页面，需要为Activity子类。
     * @see EmptyWidget
     */
    public static void setEmptyWidgetClickTarget(Context context, Class<?> clickTarget) {
        if (clickTarget != null) {
            EmptyWidget.setClickTarget(context, clickTarget);
        }
    }

    /**
     * 设置widget视图生成器。生成的RemoteViews由sdk进行更新，实现者只负责生成。
     */
    public static void setWidgetViewGenerator(final IWidgetViewGenerator generator) {

        if (generator != null) {
            NewAppWidget.setIWidgetUpdateListener(new NewAppWidget.IWidgetUpdateListener() {


                @Override
                public RemoteViews onWidgetUpdate(final Context context) {
                    return generator.generateWidgetView(context);
                }

                @Override
                public void onDisable(Context context, int type) {
                    generator.onDisable(context, type);
                }

                @Override
                public void onEnable(Context context, int type) {
                    generator.onEnable(context, type);
                }

                @Override
                public void onReceive(Context context, Intent intent, int type) {
                    generator.onReceive(context, intent, type);
                }

                @Override
                public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int type) {
                    generator.onUpdate(context, appWidgetManager, appWidgetIds, type);
                }
            });

            EmptyWidget.setWidgetCallback(generator);
        }

    }

    public static void checkAndShowGuideConfirmDialog(Context context, FragmentManager supportFragmentManager, CheckCallback dismissListener, @Nullable WidgetGuideDialog.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.logInfo(NewAppWidget.TAG, StringCipher.decrypt("Dm2NTt0QBu/bq4H6SRD0fqFFycm1cEPYQnM4FmmlGhHj21hI/E1STwvNt/R3J4Bi3OELIFFwGS7nQhegdeAQhTZbG3Hcu1VOkkaJRxVHJFg="));
            if (dismissListener != null) {
                dismissListener.onSkipShow();
            }
            return;
        }
        if (initState == -1) {
            throw new IllegalStateException(StringCipher.decrypt("Te8HoWQU3S3Ctm9M2CWx/WfcMe7f/L6vnPop8kPScSs="));
        }
        if (initState != 2) {
            pendingRunnable = () -> showGuideDialogIfNeeded(context, supportFragmentManager, dismissListener, builder);
        } else {
            showGuideDialogIfNeeded(context, supportFragmentManager, dismissListener, builder);
        }
    }
}
