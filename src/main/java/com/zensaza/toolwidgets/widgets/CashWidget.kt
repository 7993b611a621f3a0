package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.obnetia.arduo.R
import com.obraren.step_obraren.StringCipher
import com.zensaza.toolwidgets.service.CashWidgetService

/**
 * 现金小组件: 更新时交给 CashWidgetService 渲染; 服务的定时/轮询广播也回到这里
 */
class CashWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // 与 CashWidgetService 读取 id 列表相同的 key
        val intent = Intent(context, CashWidgetService::class.java)
                .putExtra(StringCipher.decrypt("9T56ELo9EeottMMlNOne6Q=="), appWidgetIds)
        context.startService(intent)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action
        if (action == StringCipher.decrypt("17/eYdF0Vu+FQaE/pZRJ0qBfqQcCx9ztJaxemJPjgdeIV9zJ2Ti2YfvR0d2R4Fv/")
                || action == StringCipher.decrypt("17/eYdF0Vu+FQaE/pZRJ0gJcEPPGUOQ7C5vn0/TaWeQ=")) {
            val manager = AppWidgetManager.getInstance(context)
            onUpdate(context, manager, manager.getAppWidgetIds(android.content.ComponentName(context, CashWidget::class.java)))
        }
    }

    companion object {
        /** type 1: 等待领取 (12 点后未发预告 / 18 点后未发结果), 2: 普通 */
        @JvmStatic
        fun updateAppWidget(context: Context, type: Int, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_cash)
            views.setTextViewText(R.id.tv_widget_text, if (type == 1) "今日现金待领取" else "每日领现金")
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
