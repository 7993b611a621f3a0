package com.bytedance.applog;

public final class Logger {

    public static int logLevel = 2;
    public static LogPrinter delegate = new LogPrinter.DefaultPrinter();

    public static void logError(String tag, String msg, Throwable throwable) {
        if (delegate != null && logLevel <= 3) {
            ((LogPrinter.DefaultPrinter) delegate).print(tag, msg, throwable);
        }
    }
}
