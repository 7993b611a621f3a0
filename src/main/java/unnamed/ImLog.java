package unnamed;

public class ImLog {

    public static void log(String logTag, String logMessage) {}

    public static void logDebug(String logTag, String logMessage) {}

    public static void logError(String logTag, String logMessage) {

    }


    public static void info(String msg) {
        log("IMLog :", msg);
    }

    public static void warn(String msg) {
        logDebug("IMLog :", msg);
    }

    public static void logInfo(String logTag, String logMessage) {
        log(logTag, logMessage);
    }
}
