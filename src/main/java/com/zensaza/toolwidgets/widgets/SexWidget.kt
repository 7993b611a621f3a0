package com.zensaza.toolwidgets.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import com.obnetia.arduo.R
import com.zensaza.toolwidgets.service.SexWidgetService

/**
 * 每日文案小组件: 由 SexWidgetService 每 30 秒刷新
 */
class SexWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        refreshWidgets(context)
        SexWidgetService.startRefreshTimer(context)
    }

    override fun onDisabled(context: Context) {
        SexWidgetService.refreshDisposable?.dispose()
    }

    companion object {
        @JvmStatic
        fun refreshWidgets(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val ids = manager.getAppWidgetIds(ComponentName(context, SexWidget::class.java))
            if (ids.isEmpty()) {
                return
            }
            val views = RemoteViews(context.packageName, R.layout.widget_sex)
            views.setTextViewText(R.id.tv_widget_text, SexWidgetService.getDisplayText())
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (launch != null) {
                views.setOnClickPendingIntent(R.id.tv_widget_text,
                        PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
            }
            manager.updateAppWidget(ids, views)
        }
    }
}
