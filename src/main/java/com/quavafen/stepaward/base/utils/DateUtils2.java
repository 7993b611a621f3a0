package com.quavafen.stepaward.base.utils;

import android.os.Build;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;

/**
 * 自定义的日期处理类
 */

public class DateUtils2 {
    /**
     * 判断传入的时间戳是否是今天
     */
    public static boolean isToday(Long time) {
        boolean b = TimeUtils.isToday(time.longValue());
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return b;
    }

    /**
     * 得到当日某个小时对应的时间戳
     */
    public static Long getMillisAtHour(int hour) {
        // 获取当天 hour 时的时间戳
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 0);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        Long nextDayTime = c.getTimeInMillis();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return nextDayTime;

    }
}
