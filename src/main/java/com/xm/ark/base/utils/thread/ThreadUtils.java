package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 线程工具: 主线程与全局工作线程的投递
 */
public final class ThreadUtils {
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private static Handler workHandler;

    private ThreadUtils() {
    }

    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, true);
    }

    /**
     * @param immediately 已在主线程时是否直接执行; false 时总是投递到消息队列
     */
    public static void runInUIThread(Runnable runnable, boolean immediately) {
        if (immediately && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeFromUIThread(Runnable runnable) {
        UI_HANDLER.removeCallbacks(runnable);
    }

    public static synchronized void runInGlobalWorkThread(Runnable runnable) {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("scenesdk-global-work");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        workHandler.post(runnable);
    }
}
