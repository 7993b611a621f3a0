package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 周期计时器: 延迟 delay 后每隔 period 执行一次; cancel 暂停, resume 重新从延迟开始
 */
public class CountdownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long delay;
    private long period;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, period);
            task.run();
        }
    };

    public void start(Runnable task, long delay, long period) {
        this.task = task;
        this.delay = delay;
        this.period = period;
        resume();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (task == null) {
            return;
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }
}
