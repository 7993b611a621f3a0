package com.quavafen.stepaward.base.utils;

import android.os.Build;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: 当前日期、今天是否在日期区间内 (含首尾两天)
 * 自定义的日期处理类
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd";

    public static String getCurrentDate() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * @param start 开始日期 yyyy-MM-dd
     * @param end   结束日期 yyyy-MM-dd
     * @return 今天在 [start, end] 内; 日期无法解析时为 false
     */
    public static boolean isInDateRange(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        format.setLenient(false);
        try {
            Date today = format.parse(format.format(new Date()));
            return !today.before(format.parse(start)) && !today.after(format.parse(end));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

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
