package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.statistics.internal.crashreport.CrashLogger;
import com.obraren.tool.statistics.internal.crashreport.CrashReportBuilder;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

/**
 *
 * 提供工具方法，给客户快速初始化 {@link CrashReportBuilder} 。
 *
 */
public class CrashReportInitializer implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String LOG_TAG = StringCipher.decode("Aq41/u7CS3iq/993pLiRLg==");

    public static final String KEY_SMALL_ICON = StringCipher.decode("Ohx3VQWjHwqYkCK2o1spKw==");

    public static final String KEY_TICKER_TEXT = StringCipher.decode("ZbEj8DHeq//qfeP559JiaXDRQo0P5jiPsm4yHxUAXHE=");

    public static final String KEY_TITLE = StringCipher.decode("wc/1JPf2vr4pAHSFUvrK3g==");

    public static final String KEY_TEXT = StringCipher.decode("33T8Q41R35gkf23haJJdmw==");

    public static final String KEY_DIALOG_ICON = StringCipher.decode("QtOou25kpW2pT0AR2Y8dTA==");

    public static final String KEY_DIALOG_TITLE = StringCipher.decode("2SM4ixiLGi8+5HD9VeAasTkHdd5vo2K+pjwDD4lRKxo=");

    public static final String KEY_DIALOG_TEXT = StringCipher.decode("Pvg/CBr5AOHDJM6F00hfZw==");

    public static final String KEY_EXTRA_1 = StringCipher.decode("/dKyGu/MfkuS+9hO+Ok85jR7kYLA8lSjSeZNxF4f5n0=");

    public static final String KEY_EXTRA_2 = StringCipher.decode("lockRN9eHyZ8W2e5wy7nI6mh49ILnUdkzo7+i9wGMhU=");

    public static final String KEY_EXTRA_3 = StringCipher.decode("QI9bhsa4OoQK98qI9MHmxA==");

    /**
     * 是否启动crash上报（默认为true）
     */
    private static final String PREF_KEY_ENABLED = StringCipher.decode("Su54lOghTCTjZC5L9vQ7kQ==");

    private Context context = null;

    SharedPreferences preferences = null;

    // SharedPreferences keeps its listeners weakly: hold the instance so pref changes still arrive
    private static CrashReportInitializer instance;

    public static void initialize(Context context) {
        instance = new CrashReportInitializer();
        instance.init(context);
    }

    private void init(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.registerOnSharedPreferenceChangeListener(this);

        boolean enabled = false;
        try {
            enabled = preferences.getBoolean(PREF_KEY_ENABLED, true);
        } catch (Exception e) {
        }
        if ( enabled ) {
            startCrashReporting();
        } else {
            CrashLogger.debug(LOG_TAG, StringCipher.decode("Qi9hIGtdFxzS7Q3kxfqHhRFPAHuUVoT7HbMbfR2sA3w=") + context.getPackageName()
                    + StringCipher.decode("IUbRChknUh0od9NYXy8fRQ=="));
        }
        int ch = Math.floorDiv(12, 10);
        if (ch < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void startCrashReporting() {
        CrashLogger.debug(LOG_TAG, StringCipher.decode("7uNICueyc8QOxqDw4XZMavqOHAi5HQc8oGepUO/ge7s=") + context.getPackageName()
                + StringCipher.decode("an1GUqD8NVcexWrArCWrRbQEVqDDhswnYBiuSBhNTPU="));
        CrashReportBuilder builder = CrashReportBuilder.getInstance();
        builder.setReportUri(getReportUri());
        builder.setInteractionMode(getInteractionMode());
        builder.setResourceBundle(buildResourceBundle());
        builder.setContext(context.getApplicationContext());
        builder.start();
    }

    public String getBaseUrl() {
        String str = StringCipher.decode("+Ka+S/pxDTx2vPQQAdPD4xv2AJzZlzkF+f7Vd/6Jax87xjlPy+G5JfkErKxmPHJ3");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return str;
    }



    public Bundle buildResourceBundle() {
        Bundle b = new Bundle();

        b.putInt(KEY_SMALL_ICON, android.R.drawable.stat_notify_error);
        b.putInt(KEY_TICKER_TEXT, R.string.crash_notif_ticker_text);
        b.putInt(KEY_TITLE, R.string.crash_notif_title);
        b.putInt(KEY_TEXT, R.string.crash_notif_text);
        b.putInt(KEY_DIALOG_ICON, android.R.drawable.ic_dialog_info);
        b.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title);
        b.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);

        for (int i_b = 0; i_b < 10; i_b++) {
        }

        return b;
    }

    /**
     * @return 崩溃信息交互模式
     */
    ReportingInteractionMode getInteractionMode() {
        ReportingInteractionMode reportingInteractionMode = ReportingInteractionMode.NOTIFICATION;
        long lo = 67108864L;
        if (lo > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return reportingInteractionMode;
    }

    /**
     * @return 崩溃上报地址
     */
    public Uri getReportUri() {
        Uri uri = Uri.parse(StringCipher.decode("qqkOCEmcULef2SHe9yOsIuGA1bNnhf/1jk5rOPmMkuaKGnE5dlifuVey89bOlbHhbXtssagbbQC0HEhNQ00BmQ==") + getBaseUrl() + StringCipher.decode("0NkW0mejXWiDKQGke5nMAQ=="));
        long lo = 67108864L;
        if (lo > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return uri;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ( PREF_KEY_ENABLED.equals(key) ) {
            Boolean enabled = false;
            try {
                enabled = preferences.getBoolean(PREF_KEY_ENABLED, true);
            } catch (Exception e) {
            }

            if ( enabled ) {
                startCrashReporting();
            } else {
                CrashReportBuilder.getInstance().stop();
            }
        }
        for (int i_o = 0; i_o < 10; i_o++) {
        }
    }
}
