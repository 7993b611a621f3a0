package com.bytedance.applog;

/**
 * Stands for RangersAppLog's LogPrinter (not served); DefaultPrinter writes to android.util.Log.
 */
public abstract class LogPrinter {

    public abstract void print(String tag, String msg, Throwable t);

    public static class DefaultPrinter extends LogPrinter {
        @Override
        public void print(String tag, String msg, Throwable t) {
            android.util.Log.e(tag, msg, t);
        }
    }
}
