package com.quavafen.stepaward.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: 当前日期、今天是否在日期区间内 (含首尾两天)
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
}
