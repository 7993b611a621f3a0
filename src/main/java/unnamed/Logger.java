package unnamed;

import android.util.Log;

public final class Logger {
    private static volatile boolean enabled = true;

    private static volatile boolean debugEnabled = false;

    public static void logError(String message, Object... args) {
        printLog(Log.ERROR, null, message, args);
    }

    /** Logs only when debug output has been switched on. */
    public static void logDebug(String message, Object... args) {
        if (!debugEnabled) {
            return;
        }
        printLog(Log.DEBUG, null, message, args);
    }

    private static void printLog(int level, Throwable throwable, String message, Object... args) {
        if (!enabled) {
            return;
        }

        String logMessage;
        if (args.length > 0) {
            logMessage = String.format(message, args);
        } else {
            logMessage = message;
        }

        if (throwable != null) {
            if (logMessage == null) {
                logMessage = throwable.getMessage();
            }

            String trace = Log.getStackTraceString(throwable);
            logMessage = String.format("%1$s\n%2$s", logMessage, trace);
        }

        Log.println(level, com.nostra13.universalimageloader.core.ImageLoader.TAG, logMessage);
    }

    public static void logInfo(String message, Object... args) {
        printLog(Log.INFO, null, message, args);
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    public static void logThrowable(Throwable throwable) {
        printLog(Log.ERROR, throwable, null);
    }

    public static void logWarning(String message, Object... args) {
        printLog(Log.WARN, null, message, args);
    }
}
