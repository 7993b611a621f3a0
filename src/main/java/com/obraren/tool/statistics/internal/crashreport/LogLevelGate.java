package com.obraren.tool.statistics.internal.crashreport;

import android.os.Build;
import android.util.Log;

import com.obraren.step_obraren.StringCipher;

/**
 * 获取日志日志级别信息并且提供判断当前日志是否在允许的范围内。
 *
 */
class LogLevelGate {

    private final int defaultLevel = 100;

    /**
     * 默认日志级别
     */
    private int level = defaultLevel;

    /**
     * When true, every level is loggable.
     */
    private final boolean isDebug = false;

    private final boolean isEnabled = true;

    /**
     * 初始化日志过滤器实例并加载日志级别
     */
    LogLevelGate() {
        loadLevelFromConfig();
    }

    private synchronized void loadLevelFromConfig(){
        String prefLevel = StringCipher.decode("l0XrDU0VCzdwnW5W/uNl4g==");
        if ( prefLevel != null ) {
            if ( prefLevel.equals(StringCipher.decode("EpDcvHzZ9y565uhMxGNlUg==")) ) {
                level = Log.ASSERT;
            } else if ( prefLevel.equals(StringCipher.decode("9EpdCkPgRv4SCUza5p6PEw==")) ) {
                level = Log.ERROR;
            } else if ( prefLevel.equals(StringCipher.decode("m98L8S3D4LE9soMOflqAAw==")) ) {
                level = Log.WARN;
            } else if ( prefLevel.equals(StringCipher.decode("l0XrDU0VCzdwnW5W/uNl4g==")) ) {
                level = Log.INFO;
            } else if ( prefLevel.equals(StringCipher.decode("WzHQNrVTpckjAvC/F1dczw==")) ) {
                level = Log.DEBUG;
            } else if ( prefLevel.equals(StringCipher.decode("C9zMgr8sFJ4Ero85pMHhEw==")) ) {
                level = Log.VERBOSE;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 日志过滤器，判断日志是否有效
     * @param messageLogLevel 输入日志等级
     * @return 是否有效
     */
    final boolean isLoggable(int messageLogLevel) {
        boolean flag = isEnabled && (isDebug || messageLogLevel >= level);
        for (int i = 0; i < 10; i++) {
        }
        return flag;
    }



}
