package com.xm.ark.support.functions.utils;

import com.obraren.step_obraren.StringCipher;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {
    public static final long ONE_MIN = 60 * 1000L;
    public static final long ONE_HOUR = 60 * ONE_MIN;
    public static final long ONE_DAY = 24 * ONE_HOUR;


    public static String addZeroSymbol(int num) {
        if (num < 10) {
            return String.format(StringCipher.decrypt("0kZHOHHbpBpIAR+ECc0GaQ=="), num);
        } else {
            return Integer.toString(num);
        }
    }

    /**
     * @param millis 毫秒时间戳
     */
    public static String distanceTime(long millis) {
        // 计算时间差
        long diff = System.currentTimeMillis() - millis;
        if (diff < ONE_MIN) {
            return StringCipher.decrypt("A5RR2P+ND0+o2amxnaqjNw==");
        } else if (diff < ONE_HOUR) {
            int minute = (int) (diff / 1000L / 60L);
            return String.format(StringCipher.decrypt("vJxf6sO+d16wgW/VrRCJJA=="), minute);
        } else if (diff < ONE_DAY) {
            int hour = (int) (diff / 1000L / 60L / 60L);
            return String.format(StringCipher.decrypt("uQWeDzPi3v3PyOcNpNritw=="), hour);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.decrypt("+Zkq4fLv+hkcL7DwFGegPg=="));
            return sdf.format(millis);
        }
    }

    public static String getRemainTimeText(long remainTimeMillis) {
        if (remainTimeMillis <= 0L) {
            return StringCipher.decrypt("KBJ4Js7O0PuvfcOdjDku+Q==");
        }

        int hours = (int) (remainTimeMillis / ONE_HOUR);
        int minute = (int) (remainTimeMillis % ONE_HOUR / ONE_MIN);
        int seconds = (int) (remainTimeMillis % ONE_MIN / 1000);

        return String.format(Locale.CHINA, StringCipher.decrypt("b+AaVhck9LETYl5L4hQsyQ=="), addZeroSymbol(hours), addZeroSymbol(minute), addZeroSymbol(seconds));
    }
}
