package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.Calendar;

/**
 * 统一管理SP
 *
 */
class WidgetSpUtil {

    private static WidgetSpUtil instance;

    private SharePrefenceUtils prefs;

    private WidgetSpUtil(Context context) {
        prefs = new SharePrefenceUtils(context, StringCipher.decrypt("ZhnqS65n95QqhpJ1hTTz1Q=="));
    }

    public static WidgetSpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetSpUtil(context);
        }
        return instance;
    }

    void setGuideChecked(boolean checked) {
        prefs.putBoolean(StringCipher.decrypt("Ivu7dJqbtL/M0JTHGXp8q14P+WaFQkvnabKJdHklPWs="), checked);
    }

    boolean isGuideSkipped() {
        return prefs.getBoolean(StringCipher.decrypt("5Rv6MmrnzDtD4iE5TJg55xOR6GlBG2ynnYwrkcIyXuw="), false);
    }

    void markNoMoreGuide() {
        prefs.putBoolean(StringCipher.decrypt("0XI1NH8JxeifTVl5cSWYS/z2RWf/ERj8SOFZjYkzLpg="), true);
    }

    void setGuideEnabled(boolean enabled) {
        prefs.putBoolean(StringCipher.decrypt("55WZSvbjZD9F2TayhyH3m/7DYLBuODYqimjbX92Akzs="), enabled);
    }

    boolean isWidgetShownToday() {
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int sp = prefs.getInt(StringCipher.decrypt("L7N1Ttk2TtOuC0OzFM3j6zxWhRwHCLD1GopUnCFqS5Y="));
        return sp == dayOfYear;
    }

    boolean isGuideChecked() {
        return prefs.getBoolean(StringCipher.decrypt("Ivu7dJqbtL/M0JTHGXp8q14P+WaFQkvnabKJdHklPWs="), false);
    }

    boolean isGuideEnabled() {
        return prefs.getBoolean(StringCipher.decrypt("55WZSvbjZD9F2TayhyH3m/7DYLBuODYqimjbX92Akzs="), true);
    }

    void markGuideSkipped() {
        prefs.putBoolean(StringCipher.decrypt("5Rv6MmrnzDtD4iE5TJg55xOR6GlBG2ynnYwrkcIyXuw="), true);
    }

    void markWidgetShownToday() {
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs.putInt(StringCipher.decrypt("L7N1Ttk2TtOuC0OzFM3j6zxWhRwHCLD1GopUnCFqS5Y="), dayOfYear);
    }

    boolean isShortcutShownToday() {
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int sp = prefs.getInt(StringCipher.decrypt("7V2szskMJ1ydZ74WEBIda43YZTZh5lF9s/7Y2G8EoFw="));
        return sp == dayOfYear;
    }

    void markShortcutShownToday() {
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs.putInt(StringCipher.decrypt("7V2szskMJ1ydZ74WEBIda43YZTZh5lF9s/7Y2G8EoFw="), dayOfYear);
    }

    void clearGuideSkipped() {
        prefs.putBoolean(StringCipher.decrypt("5Rv6MmrnzDtD4iE5TJg55xOR6GlBG2ynnYwrkcIyXuw="), false);
    }

    boolean isNoMoreGuide() {
        return prefs.getBoolean(StringCipher.decrypt("0XI1NH8JxeifTVl5cSWYS/z2RWf/ERj8SOFZjYkzLpg="), false);
    }

}
