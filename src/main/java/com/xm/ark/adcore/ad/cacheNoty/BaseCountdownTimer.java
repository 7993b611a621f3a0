package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 主线程倒计时: 每 interval 回调 onTick, 到时回调 onFinish
 */
public class BaseCountdownTimer {
    private final long millisInFuture;
    private final long countdownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean cancelled;

    public BaseCountdownTimer(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish(long millis) {
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (BaseCountdownTimer.this) {
                if (cancelled) {
                    return;
                }
                long left = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    onFinish(millisInFuture);
                } else {
                    onTick(left);
                    handler.postDelayed(this, Math.min(left, countdownInterval));
                }
            }
        }
    };

    /** 停止计时 (可再 start) */
    public synchronized void stop() {
        handler.removeCallbacks(tick);
    }

    public synchronized BaseCountdownTimer cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
        return this;
    }

    public synchronized BaseCountdownTimer start() {
        cancelled = false;
        handler.removeCallbacks(tick);
        if (millisInFuture <= 0) {
            onFinish(millisInFuture);
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }
}
