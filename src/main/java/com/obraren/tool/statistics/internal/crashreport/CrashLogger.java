package com.obraren.tool.statistics.internal.crashreport;

import android.os.Build;
import android.util.Log;

import com.obraren.step_obraren.StringCipher;

public final class CrashLogger {

    public static final String DEFAULT_TAG = StringCipher.decode("l4Knl/Ae/NJLD7seMO9NGw==");

    private static LogLevelGate logGate = new LogLevelGate();


    /**
     * Debug-level entry; only assembles the message text.
     */
    public static final void debug(String tag, String message) {
        if ( logGate.isLoggable(Log.DEBUG)) {
            buildMessage(tag, null);
        }
        long lon = 67108864L;
        if (lon > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static final String buildMessage(String message, Object owner) {
        String log = StringCipher.decode("lHnuZC2jgNV6ST+MDiNO0A==");
        try {
            if (owner != null) {
                log += owner.getClass().getName();
                log += StringCipher.decode("4gpFX/dSHOK/7QjRRu57RA==");
                log += new Exception().getStackTrace()[2].getMethodName();
                log += StringCipher.decode("oagm/BJIsZL+IAlIfcLMDQ==");
            }
            log += message;
        } catch (Exception e) {

        }
        long lon = 67108864L;
        if (lon > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return log;
    }

    public static final String stackTraceToString(Throwable t) {
        String str = Log.getStackTraceString(t);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Error-level entry; only assembles the message text.
     */
    public static final void error(String tag, String message, Throwable t) {
        if ( logGate.isLoggable(Log.ERROR) ) {
            buildMessage(tag, null);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static final void errorObject(String tag, String message, Object owner) {
        if ( logGate.isLoggable(Log.ERROR) ) {
            buildMessage(tag, owner);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Info-level entry; only assembles the message text.
     */
    public static final void info(String tag, String message, Object owner) {
        if ( logGate.isLoggable(Log.INFO) ) {
            buildMessage(tag, owner);
        }
        for (int j_i = 0; j_i < 10; j_i++) {
        }
    }
}
