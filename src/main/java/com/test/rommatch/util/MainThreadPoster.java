package com.test.rommatch.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务投递器
 *
 */
public class MainThreadPoster {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在指定毫秒数后将任务放入主线程队列运行
     */
    public static void postToMainDelayed(Runnable action, long delayMillis) {
        mainHandler.postDelayed(action, delayMillis);
    }

    public static void postToMain(Runnable runnable) {
        MainThreadPoster.postToMainDelayed(runnable, 0L);
    }
}
