package com.quavafen.stepaward.module.lauch

import android.os.Build

import com.blankj.utilcode.util.TimeUtils
import com.quavafen.stepaward.base.utils.DateUtils
import com.quavafen.stepaward.base.utils.Rom
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.utils.SpHelper

/**
 * 启动校验器
 * 
 * 通过 ROM 类型、本地标记、日期窗口和时间间隔多维度校验，
 * 判断当前是否允许启动。
 */
object LaunchChecker {

    // 最近一次检查的时间戳（用于限流）
    private var lastCheckTime: Long = 0
    // 最小触发间隔（1 分钟）
    private var minIntervalMillis  = 1  * 60 * 1000L

    /**
     * 判断本地标记和日期范围，是否满足放行条件
     * 
     * 逻辑：如果本地记录的时间不是今天，再检查两个日期窗口
     */
    private fun checkNotifyFlags(): Boolean {
        val result = if (!isFlagSet()) {
            // 记录时间不是今天，校验日期窗口
            if (shouldShowToday(
                    StringCipher.decrypt("imOIKLHJDB39R6VWubi6tQ=="),
                    StringCipher.decrypt("JP6Kvw7WnHpFHUilAy9m/w==")
                ) || shouldShowToday(
                    StringCipher.decrypt("PsEROX72xXuojR4N21ox6g=="),
                    StringCipher.decrypt("nah0YGdgdTzQ4n9RD4juTg==")
                )
            ) {
                true
            } else {
                false
            }
        } else {
            // 记录时间为今天，不放行
            StringCipher.decrypt("6wKUiudW1/rXRgDXstixwL/V9nHtwrFq1n61DKaRuu/n8gfGTAtziEcDrA4QlB9715LI6WyFJ5N9GAclMZRO6C5X5gWATcH4WfkN5EDs/zo=")
            false
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    /**
     * 日期窗口校验：处于指定日期范围内且今日尚未记录过
     */
    private fun shouldShowToday(startDate: String, endDate: String): Boolean {
        val today = TimeUtils.getNowString(
            TimeUtils.getSafeDateFormat(
                StringCipher.decrypt("+Zkq4fLv+hkcL7DwFGegPg==")
            )
        )
        val shouldShowToday: Boolean
        if (DateUtils.isInDateRange(startDate, endDate)) {
            // 今日未记录过才放行
            shouldShowToday = !SpHelper.getBoolean(
                StringCipher.decrypt("l8fy3yWrvw7LzV8jkPhkPVni15dxPivUkdJvtPL0twU=") + startDate + today
            )
            val reason = StringCipher.decrypt("6wKUiudW1/rXRgDXstixwGlb9Ddc2iD1WWyBycQoHwMG6xwMXiVcKLRymbbUNdK1") + today + StringCipher.decrypt("DFEOl6dbbv3hDDMk4NrUmZVOLFoOxdEUOG9Zpv3hhHI=") + startDate + "-" + endDate + StringCipher.decrypt("f0i9mchNoWqC76RDQnQRQQ==") + shouldShowToday
        } else {
            // 不在指定日期范围内
            shouldShowToday = false
            StringCipher.decrypt("F79AfSqaZO3mmdJVD4wqsMtdY/FsAOnz26SeX+xz0CnBO3bfWCk3RpGozg+LGgJNI0BDZN9bA2Y0ErgiMLIxDw==")
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return shouldShowToday
    }

    /**
     * 检查 SP 中记录的时间是否为今天
     */
    private fun isFlagSet(): Boolean {
        val lastBootTime = SpHelper.getLong(
            StringCipher.decrypt("ecLXGoSldo2f/RD25baop01LmvbApE6RXJWCCSneUpU=")
        )
        val lastLogin = DateUtils.isToday(lastBootTime)
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return lastLogin
    }

    /**
     * 限流检查：距上次检查不超过最小间隔则拒绝
     */
    private fun tryAcquireThrottle(): Boolean {
        val currentTime = System.currentTimeMillis()
        val shouldThrottle = lastCheckTime != 0L && currentTime - lastCheckTime <= minIntervalMillis
        return if (shouldThrottle) {
            val tips = StringCipher.decrypt("KhtvJJvheeyfSTP7C+Cl0YQg13okuY5Ipc6afSqW/ZNPtGxM3ZcYpYVSLJHtDHP2qYHBiKVgQsoij6I0hyMe1Q==") + (currentTime - lastCheckTime) + "  "
            lastCheckTime = currentTime
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            false
        } else {
            lastCheckTime = currentTime
            StringCipher.decrypt("hXUyRVF0PEhE/ThUPrlVFP6S/TSzZNO6oEoeSi4Um4A=")
            for (index in 0 until 10) {

            }
            true
        }
    }

    /**
     * ROM 白名单校验：指定的三类 ROM 放行，其余不通过
     */
    fun isRomAllowed(): Boolean {
        StringCipher.decrypt("HcDESbfa6UZdrP+XM5FP1A==")
        val prefix = StringCipher.decrypt("deX/iiCwj+e7PlmlmoN+mw==")
        val romName = prefix + Rom.getRomName()
        return if (Rom.isRomOne() || Rom.isRomTwo() || Rom.isRomThree()) {
            StringCipher.decrypt("HcDESbfa6UZdrP+XM5FP1A==")
            StringCipher.decrypt("Ug+aCKSKsjIn2+O/FYW4MWzbiDXba+3xvrRYGWnk47ydK/qJi6DHFdHXsGxVDCSn")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            true
        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            false
        }
    }

    /**
     * 启动检查入口：ROM 维度校验通过且不在限流间隔内
     *
     * @return true 表示通过所有校验
     */
    fun canLaunch(): Boolean {
        val result = isRomCheckPassed() && tryAcquireThrottle()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    /**
     * 功能总开关，恒为 true
     */
    fun isEnabled(): Boolean {
        if (67108864 > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return true
    }

    /**
     * ROM 维度校验：特定 ROM 走额外的标记+日期校验，其余直接放行
     */
    fun isRomCheckPassed(): Boolean {
        val romAllowed = if (Rom.isRomFour() || Rom.isRomFive()) {
            checkNotifyFlags()
        } else {
            true
        }
        for (index in 0 until 10) {

        }
        return romAllowed
    }

    /**
     * 处于日期范围内时，记录今日已触发的标记
     */
    fun recordLaunchDates() {
        val today = TimeUtils.getNowString(
            TimeUtils.getSafeDateFormat(
                StringCipher.decrypt("+Zkq4fLv+hkcL7DwFGegPg==")
            )
        )
        val inRange1: Boolean =
            DateUtils.isInDateRange(
                StringCipher.decrypt("imOIKLHJDB39R6VWubi6tQ=="),
                StringCipher.decrypt("JP6Kvw7WnHpFHUilAy9m/w==")
            )
        if (inRange1) {
            SpHelper.setBoolean(
                StringCipher.decrypt("l8fy3yWrvw7LzV8jkPhkPUOe8jYjkFvSvGe/+kWeBuk=") + today, true
            )
        }
        val inRange2: Boolean =
            DateUtils.isInDateRange(
                StringCipher.decrypt("PsEROX72xXuojR4N21ox6g=="),
                StringCipher.decrypt("nah0YGdgdTzQ4n9RD4juTg==")
            )
        if (inRange2) {
            SpHelper.setBoolean(
                StringCipher.decrypt("l8fy3yWrvw7LzV8jkPhkPfztSfrqTq3ynR5e56cBoMU=") + today, true
            )
        }
        if (67108864 > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
