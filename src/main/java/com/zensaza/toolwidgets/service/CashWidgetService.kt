package com.zensaza.toolwidgets.service

import android.app.IntentService
import android.app.Notification
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.quavafen.stepaward.base.utils.DateUtils
import com.zensaza.toolwidgets.widgets.CashWidget
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.utils.PrefsUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CashWidgetService : IntentService(StringCipher.decrypt("ZLCBENQAEyplpMrBdNEg3E1sq72JOmL7UQY0PNPKVKI=")) {

    companion object CashWidgetHelper {
        var refreshDisposable: Disposable? = null
        private var refreshTimerDisposable: Disposable? = null
        private var widgetType = 2

        /**
         * 启动timer，每30秒发送一次广播更新widget
         */
        fun startRefreshTimer(context: Context) {
            refreshTimerDisposable?.dispose()
            val appContext = context.applicationContext
            refreshTimerDisposable = Observable.interval(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { l -> sendRefreshBroadcast(appContext, l) }
        }

        private fun sendRefreshBroadcast(context: Context, l: Long?) {
            StringCipher.decrypt("F9hhikG6NHI0S1STHROqCw==")
            StringCipher.decrypt("jZ8TENElXrKgklqXSgjs3yIscQawz+upGwZSgmMJdHdPblSCi+7KF+BpUg77lgiF")
            val intent = Intent()
            intent.action = StringCipher.decrypt("17/eYdF0Vu+FQaE/pZRJ0qBfqQcCx9ztJaxemJPjgdeIV9zJ2Ti2YfvR0d2R4Fv/")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.component = ComponentName(AppUtils.getAppPackageName(), StringCipher.decrypt("y9KcBtSecRuCxtm55AvOcTI80hbtFJ0+Wf2GHVf4oF3/keU9IXD3g7tKjOuxeupW"))
            }
            context.sendBroadcast(intent)
        }

        fun cancelRefreshTimer() {
            refreshDisposable?.dispose()
        }

        /**
         * 启动计时器，每2秒发送一次轮询状态的广播
         */
        fun startPollTimer(context: Context) {
            refreshDisposable?.dispose()
            refreshDisposable = Observable.interval(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { l -> sendPollBroadcast(context, l) }
        }

        private fun sendPollBroadcast(context: Context, l: Long?) {
            StringCipher.decrypt("F9hhikG6NHI0S1STHROqCw==")
            StringCipher.decrypt("OmVUTlLA1RwPU3cExYhzDyGkvt22E+V6g7LOyeiM7SI=")
            val intent = Intent()
            intent.action = StringCipher.decrypt("17/eYdF0Vu+FQaE/pZRJ0gJcEPPGUOQ7C5vn0/TaWeQ=")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.component = ComponentName(AppUtils.getAppPackageName(), StringCipher.decrypt("y9KcBtSecRuCxtm55AvOcTI80hbtFJ0+Wf2GHVf4oF3/keU9IXD3g7tKjOuxeupW"))
            }
            context.sendBroadcast(intent)
        }

        /**
         * 获取通知栏widget展示状态，提供给轮询的服务使用
         * @return 1 - 当前时间段的通知尚未发送, 2 - 其他情况
         */
        fun getWidgetState(): Int {
            //通知预告还是公布结果
            val previewKey = DateUtils.getCurrentDate() + StringCipher.decrypt("yOQ9lX0wMuSuPDpRs5aCia7te1d3UI4ce91JnSFzFxY=")
            val resultKey = DateUtils.getCurrentDate() + StringCipher.decrypt("yOQ9lX0wMuSuPDpRs5aCiWrWNGhG1cz4Y8OLxOX1fP0=")
            //以当前时间为准
            val now = System.currentTimeMillis()
            val previewSent = PrefsUtils.getBoolean(previewKey)
            val resultSent = PrefsUtils.getBoolean(resultKey)
            //是否在预告通知的时间段
            if (now >= DateUtils.getMillisAtHour(12) && now <= DateUtils.getMillisAtHour(18) && !previewSent) {
                return 1
            }
            //是否在结果通知的时间段
            return if (now >= DateUtils.getMillisAtHour(18) && !resultSent) 1 else 2
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        StringCipher.decrypt("ZLCBENQAEyplpMrBdNEg3E1sq72JOmL7UQY0PNPKVKI=")
        StringCipher.decrypt("fYurn2YIKFYAypCBrL7L9Q==")
        startRefreshTimer(this)
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val wids = intent?.getIntArrayExtra(StringCipher.decrypt("9T56ELo9EeottMMlNOne6Q=="))
        if (wids != null) {
            //处于待通知状态时，启动轮询计时器
            val waitPreview = getWidgetState() == 1

            if (waitPreview) {
                StringCipher.decrypt("F9hhikG6NHI0S1STHROqCw==")
                StringCipher.decrypt("GvdBavo6ThutvXYCV+edtgKgCd2xiAJ7SRGnDa1mZZKzpCOouioiRDw/51+1l13Y")
                startPollTimer(applicationContext)
            }
            for (wid in wids) {
                CashWidget.updateAppWidget(this, widgetType, appWidgetManager, wid)
            }
        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(99, Notification())
        StringCipher.decrypt("ZLCBENQAEyplpMrBdNEg3E1sq72JOmL7UQY0PNPKVKI=")
        StringCipher.decrypt("y82psSiygZdrtCIZHQ4bOw==")
        return super.onStartCommand(intent, flags, startId)
    }
}
