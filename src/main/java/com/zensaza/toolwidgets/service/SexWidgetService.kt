package com.zensaza.toolwidgets.service

import android.app.IntentService
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.TimeUtils
import com.quavafen.stepaward.base.utils.DateUtils
import com.zensaza.toolwidgets.widgets.SexWidget
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.utils.PrefsUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SexWidgetService : IntentService(StringCipher.decrypt("7/CArRIELIXM7x70/xTbT2FRWiyrTTjeJTlzvr3NSaA=")) {

    private val key = StringCipher.decrypt("oxga2PhECBlhj341uyDF/A==")

    companion object SexWidgetHelper {
        var refreshDisposable: Disposable? = null

        /**
         * 显示不同状态的文本
         * @return 文本，
         */
        fun getDisplayText(): String {
            val todayStr = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decrypt("+Zkq4fLv+hkcL7DwFGegPg==")))
            val lastTime = PrefsUtils.getString(StringCipher.decrypt("rCbnHrzgM/2JahrtxA5/ntnbeyeUNqGSdYwKBJ03jrE="))

            if (todayStr != lastTime) {
                PrefsUtils.putBoolean(StringCipher.decrypt("bsVEpck+r/ICiK0hMq2+24vNRL2FspMsVsftcPByP9E="), false)
            }

            val haveRandom = PrefsUtils.getBoolean(StringCipher.decrypt("bsVEpck+r/ICiK0hMq2+24vNRL2FspMsVsftcPByP9E="))
            val start = System.currentTimeMillis()
            PrefsUtils.putString(StringCipher.decrypt("rCbnHrzgM/2JahrtxA5/ntnbeyeUNqGSdYwKBJ03jrE="), todayStr)
            val text: String

            //支持今天不重复展示，如果当前时间在前半天，则直接返回默认轮播文案，但是在晚些的时候依然返回不重复
            if (haveRandom) {
                StringCipher.decrypt("oxga2PhECBlhj341uyDF/A==")
                StringCipher.decrypt("FKjaSYl0hC+qntNbzSnLC9LWw9n09ZgRkyJnxiPyWqI=")
                text = StringCipher.decrypt("oFDz9bilAPOl3rc26Tpb4Q==")
            } else if (start >= DateUtils.getMillisAtHour(12) && start <= DateUtils.getMillisAtHour(24)) {
                StringCipher.decrypt("oxga2PhECBlhj341uyDF/A==")
                StringCipher.decrypt("+KgCu75o+icqI0G9pi8JoqUTM5rC914GNCPm28R2mug=")
                text = StringCipher.decrypt("XGcqyJ01eUm3V6HIBE1RTQ==")
            } else {
                StringCipher.decrypt("oxga2PhECBlhj341uyDF/A==")
                StringCipher.decrypt("SHTmRuhm0DxHetG8V53h/k3OII2p1mmSRXx39GpUIA4=")
                text = StringCipher.decrypt("oFDz9bilAPOl3rc26Tpb4Q==")
            }

            return text
        }

        private fun cancelRefreshTimer() {
            if (refreshDisposable != null) {
                refreshDisposable?.dispose()
                refreshDisposable = null
            }
        }

        private fun restartService(context: Context, l: Long?) {
            StringCipher.decrypt("oxga2PhECBlhj341uyDF/A==")
            StringCipher.decrypt("jZ8TENElXrKgklqXSgjs3yIscQawz+upGwZSgmMJdHdPblSCi+7KF+BpUg77lgiF")
            val intent = Intent(context.applicationContext, SexWidgetService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * 启动timer，每30秒重新启动一次服务
         */
        fun startRefreshTimer(context: Context) {
            StringCipher.decrypt("oxga2PhECBlhj341uyDF/A==")
            StringCipher.decrypt("TCwY7Vh6dnxSJ/Adgt3vw1qBpo1QdpQBVh94MoLlQh8=")
            cancelRefreshTimer()
            refreshDisposable = Observable.interval(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { l -> restartService(context, l) }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        StringCipher.decrypt("oxga2PhECBlhj341uyDF/A==")
        StringCipher.decrypt("7/CArRIELIXM7x70/xTbT9C9mnAZAYfrqutioOSjUow=")
    }

    override fun onHandleIntent(intent: Intent?) {
        StringCipher.decrypt("oxga2PhECBlhj341uyDF/A==")
        StringCipher.decrypt("y82psSiygZdrtCIZHQ4bOw==")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(99, Notification())
        StringCipher.decrypt("oxga2PhECBlhj341uyDF/A==")
        StringCipher.decrypt("yDpxV3ICv6ecRD23UsU2OQ2OPVR+uQJo+cEijOPy2QE=")
        SexWidget.refreshWidgets(this)
        return super.onStartCommand(intent, flags, startId)
    }
}
