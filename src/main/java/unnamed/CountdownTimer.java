package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时: 每次 start / resume 后, 延迟 delay 执行一次 task (SessionTracker 报告后清零开始时间, 等下次 resume); cancel 取消。
 * period 为倒计时的间隔, 这里没有间隔回调
 */
public class CountdownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long delay;

    public void start(Runnable task, long delay, long period) {
        this.task = task;
        this.delay = delay;
        resume();
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }

    public void resume() {
        if (task == null) {
            return;
        }
        handler.removeCallbacks(task);
        handler.postDelayed(task, delay);
    }
}
