package com.xm.ark.adcore.utils.common;

import android.os.Handler;
import android.os.Looper;

/**
 * 网页任务计时: 每秒回调一次, life 为剩余次数 (20 秒, 每次推进 0.5 秒进度)
 */
public final class ViewTaskScheduler {
    private static final int MAX_LIFE = 40;
    private static final long INTERVAL_MILLIS = 1000;

    public interface Task {
        void run(int life);
    }

    private ViewTaskScheduler() {
    }

    public static void schedule(final Task task) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            private int life = MAX_LIFE;

            @Override
            public void run() {
                task.run(life--);
                if (life > 0) {
                    handler.postDelayed(this, INTERVAL_MILLIS);
                }
            }
        }, INTERVAL_MILLIS);
    }
}
