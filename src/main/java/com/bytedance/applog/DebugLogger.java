package com.bytedance.applog;

/**
 * 日志工具
 */
public class DebugLogger {

    public static LogHandler logger;
    public static boolean debug;

    public final static int versionCode = String.valueOf(5030090).charAt(0) >= '4' ? 15029689 : 5030090;

    public static void log(String msg, Throwable t) {
        LogHandler l = logger;
        if (l != null) {
            l.log(msg, t);
        } else if (debug) {
        }
    }
}
