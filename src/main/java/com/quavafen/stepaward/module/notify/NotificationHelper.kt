package com.quavafen.stepaward.module.notify

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.TimeUtils
import com.rn.io.utils.PackageChecker
import com.quavafen.stepaward.business.net.bean.NotificationTime
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkUrls
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.SpUtils
import unnamed.ConnectivityUtil

/**
 * @description 通知栏辅助帮助类
 */
object NotificationHelper {

    class TimeCallback: IResponse<NotificationTime> {
        override fun onSuccess(response: NotificationTime?) {
            handleTime(response as NotificationTime?)
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        fun handleTime(time: NotificationTime?) {
            if (time != null) {
                StringCipher.decrypt("0QDfZijgXFt/jTUYM+cOhg==")
                // 日志内容只拼接，不输出
                val message = StringCipher.decrypt("Th+lcOxkh/fb5xakeMrb/egi8WV1563ge0wL1zkHvzs=") + time.timestamp
                SpUtils.putLong(StringCipher.decrypt("GEAU0XLVjMqTgtzPLY8zzgR/0rWzejCih/sYXjy0MT8="), time.timestamp)
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    fun fetchNotificationTime() {
        if (SpUtils.getLong(StringCipher.decrypt("GEAU0XLVjMqTgtzPLY8zzgR/0rWzejCih/sYXjy0MT8=")) == 0L) {
            StringCipher.decrypt("0QDfZijgXFt/jTUYM+cOhg==")
            StringCipher.decrypt("Th+lcOxkh/fb5xakeMrb/dFzIhhnMPQdNAxj2Lp0oWxZuTePHJHWei0k3MGZBvIa5uJp84+Bz5bHshuCPFcyQQ==")
            val service = NetworkClient.lookupWithBrand(NetworkUrls.buildUrl(StringCipher.decrypt("2NsuW/T3cSK+/MhnV3TD0l7GsPIQHWoEPuKl+NhTT7KadnVmepE6mSipb3VCZZcGOQjd9rwYI4zreATUakezoQ==")))
            service.execute(TimeCallback())
        } else {
            StringCipher.decrypt("0QDfZijgXFt/jTUYM+cOhg==")
            StringCipher.decrypt("+O8j0YTtq3qKcVyObwoWyxWYDvGVJ73+xEyQZ1jTHVbtQGvtgluZp1XJvZlWcs0T")
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun shouldNotify(context: Context): Boolean {
        val canShow = ConnectivityUtil.isWifiConnected() || ConnectivityUtil.isMobileConnected() || PackageChecker.hasPackage(context)
        StringCipher.decrypt("0QDfZijgXFt/jTUYM+cOhg==")
        // 日志内容只拼接，不输出
        val message = StringCipher.decrypt("+fCWgT4Z555kQFyd7mK14Q==") + ConnectivityUtil.isWifiConnected() +
            StringCipher.decrypt("gn3XyN/fTKEIZ9qFO6fk5L54VEOWs59IOP1TN8bBnH0=") + ConnectivityUtil.isMobileConnected() +
            StringCipher.decrypt("8YF2a/akrscLqjd9pd2Zp7KnrxMo1JdVXRH7YkeDYJ8=") + PackageChecker.hasPackage(context) + " "
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return canShow
    }

    fun getIntervalMillis(): Long {
        val interval = SpUtils.getLong(StringCipher.decrypt("GEAU0XLVjMqTgtzPLY8zzgR/0rWzejCih/sYXjy0MT8="), 15 * 60 * 1000L)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return interval
    }

    fun isWithinInterval(): Boolean {
        val now = TimeUtils.getNowMills()
        val last = SpUtils.getLong(StringCipher.decrypt("PIvOgCIiXS+/vEseiltPG8WNsaKHAqBjtVcTwXr5G3I="))
        val internal = now - last
        val interval = getIntervalMillis()
        val isWithin = internal < interval && last != 0L
        StringCipher.decrypt("0QDfZijgXFt/jTUYM+cOhg==")
        // 日志内容只拼接，不输出
        val message = StringCipher.decrypt("Hr8gYKy2cpJXVt+AaSb7OA==") + now +
            StringCipher.decrypt("qmSWvt4JnFnnxy+k8hZxqwyhVpJD7g9ZpyCn3MbC1GE=") + last +
            StringCipher.decrypt("rb7t083Ua7Cl7i7pxsWhYhqX5YSYmJs/qN4cCvmzfQY=") + internal +
            StringCipher.decrypt("fAoV9Kc1AyVETWLbk55Tow==") + getIntervalMillis() + " " + isWithin +
            StringCipher.decrypt("/0OVxYfIoCDCxM0T9F0x2HJygEU9phVZ1A/50dg/+4M=") + last
        for (i in 0 until 10) {
        }
        return isWithin
    }

    /**
     * 是否连接wifi或已安装指定应用
     */
    fun canNotifyNow(context: Context): Boolean {
        val canShow = ConnectivityUtil.isWifiConnected() || PackageChecker.hasPackage(context)
        StringCipher.decrypt("0QDfZijgXFt/jTUYM+cOhg==")
        // 日志内容只拼接，不输出
        val message = StringCipher.decrypt("+fCWgT4Z555kQFyd7mK14Q==") + ConnectivityUtil.isWifiConnected() +
            StringCipher.decrypt("8YF2a/akrscLqjd9pd2Zp7KnrxMo1JdVXRH7YkeDYJ8=") + PackageChecker.hasPackage(context) + " "
        for (i in 0 until 10) {
        }
        return canShow
    }

    fun saveCurrentTime() {
        StringCipher.decrypt("0QDfZijgXFt/jTUYM+cOhg==")
        StringCipher.decrypt("2GVDHB93i2X/cdhet6NCNDJUgFOhl3HQtgN0zW+nZrA=")
        SpUtils.putLong(StringCipher.decrypt("PIvOgCIiXS+/vEseiltPG8WNsaKHAqBjtVcTwXr5G3I="), TimeUtils.getNowMills())
        for (i in 0 until 10) {
        }
    }
}
