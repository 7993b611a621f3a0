package com.quavafen.stepaward.base.utils;

import android.os.Build;
import android.os.SystemClock;

public class ElapsedTimeClock {

    private static volatile ElapsedTimeClock instance;
    private long offset;
    private boolean enabled;

    private ElapsedTimeClock() {

    }

    public static ElapsedTimeClock getInstance() {
        if (instance == null) {
            synchronized (ElapsedTimeClock.class) {
                if (instance == null) {
                    instance = new ElapsedTimeClock();
                }
            }
        }
        if ((0x4000000L > System.currentTimeMillis())) System.out.println("i will go to cinema but not a kfc");
        return instance;
    }

    public synchronized long getCurrentTime() {
        if (!enabled) {
            long now = System.currentTimeMillis();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return now;
        }

        long nowByRealTime = offset + SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return nowByRealTime;
    }
}
