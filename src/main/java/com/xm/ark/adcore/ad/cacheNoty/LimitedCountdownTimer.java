package com.xm.ark.adcore.ad.cacheNoty;

/**
 * 带限制的倒计时器封装类
 * <p>
 * 相比于普通的CountDownTimer，增加了以下功能：
 * 1. 支持无限循环模式
 * 2. 支持有限次数的循环计数
 * <p>
 * 注意：当使用无限循环模式时，剩余次数会保持为Integer.MAX_VALUE，
 * 并且每次倒计时结束后会立即重置
 * <p>
 * 使用示例：
 * <pre>
 * LimitedCountdownTimer timer = new LimitedCountdownTimer(5000, 1000, 3) {
 *     protected void onRemainingChanged(int remaining) {
 *         // 处理剩余次数变化
 *     }
 * };
 * timer.start();
 * </pre>
 */
public class LimitedCountdownTimer extends BaseCountdownTimer{

    private int remaining;

    private boolean running = false;

    /**
     * 构造函数
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 倒计时间隔（毫秒）
     */
    public LimitedCountdownTimer(long millisInFuture, long countDownInterval) {
        // 默认为无限循环
        this(millisInFuture, countDownInterval, Integer.MAX_VALUE);
    }

    /**
     * 构造函数
     * <p>
     * 创建一个新的倒计时器实例
     *
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 倒计时间隔（毫秒）
     * @param count            循环次数，若需无限循环则传递 Integer.MAX_VALUE
     */
    public LimitedCountdownTimer(long millisInFuture, long countDownInterval, int count) {
        super(millisInFuture, countDownInterval);
        remaining = count;
    }

    /**
     * 剩余次数变化回调方法
     */
    protected void onRemainingChanged(int remaining) {
        throw null;
    }

    /**
     * 内部倒计时完成回调方法
     * <p>
     * 当倒计时完成时调用，用于处理无限循环和有限循环的不同逻辑：
     * - 无限循环模式：重置并重新开始计时器
     * - 最后一次循环：通知完成并停止计时器
     * - 其他情况：更新剩余次数并重启计时器
     * <p>
     * 注意：当循环次数为无限时，剩余次数始终为Integer.MAX_VALUE
     */
    @Override
    public final void onFinish(long millis) {
        if (remaining == Integer.MAX_VALUE) {
            // 无限循环
            restartTimer();
            onRemainingChanged(Integer.MAX_VALUE); // 剩余次数始终为无穷
        } else if (--remaining > 0) {
            restartTimer();
            onRemainingChanged(remaining);
        } else {
            onRemainingChanged(0);
            onFinished();
        }
    }

    /**
     * 重置倒计时器
     * <p>
     * 此方法会取消当前倒计时
     */
    public void resetCountdown() {
        cancel();
    }

    /**
     * 重启倒计时器
     * <p>
     * 此方法会取消当前倒计时并重启倒计时器
     */
    private void restartTimer() {
        stop();
        start();
    }

    /**
     * 倒计时结束回调方法
     * <p>
     * 可重写此方法以处理倒计时结束时的逻辑
     */
    protected void onFinished() {
        running = false;
    }

    /**
     * 停止倒计时器
     * <p>
     * 此方法会取消当前倒计时并停止倒计时器
     */
    @Override
    public final synchronized void stop() {
        super.stop();
        running = false;
    }

    /**
     * 取消倒计时器
     * <p>
     * 此方法会取消当前倒计时并停止倒计时器
     */
    @Override
    public final synchronized BaseCountdownTimer cancel() {
        running = false;
        return super.cancel();
    }

    /**
     * 启动倒计时器
     * <p>
     * 此方法会启动倒计时器，已在运行时不重复启动
     */
    @Override
    public final synchronized BaseCountdownTimer start() {
        if (running) {
            return this;
        }
        running = true;
        return super.start();
    }
}
