package com.xm.ark.base.utils;

import java.util.Calendar;

/**
 * 时间工具: 以服务器时间校正本地时间
 */
public final class TimeCompat {
    private static long offset;

    private TimeCompat() {
    }

    /** 服务器时间戳(毫秒) 校正 */
    public static void updateCurrentTime(long serverTime) {
        if (serverTime > 0) {
            offset = serverTime - System.currentTimeMillis();
        }
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + offset;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
