/*
 * Draws a ring-shaped progress indicator: a full circle in the background colour with a progress
 * arc in the top colour over it, starting at twelve o'clock. setProgress maps a 0–100 value
 * straight to the arc's sweep angle. setProgressWithAnim stores a target and posts startAnimation.
 * Each animator run adds per-frame increments to currentProgress until it reaches the target, and
 * further runs are chained while it falls short. The completion callback fires once progress
 * reaches 100, and release detaches the callback and the animator.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.xm.ark.R;

public class CircleProgressView extends View {

    private Paint paint;

    /**
     * 控件宽高
     */
    private int viewWidth, viewHeight;

    /**
     * 画笔宽度
     */
    private float strokeWidth;

    /**
     * 画布颜色
     */
    private int bgColor;

    /**
     * 画布的圆弧颜色
     */
    private int topColor;

    /**
     * 弧形矩形
     */
    private RectF arcRect;

    /**
     * 进度圆弧扫过的角度
     */
    private float sweepAngle;

    /**
     * 进度动画
     */
    private ValueAnimator animator;
    /**
     * 目标进度
     */
    private float targetProgress = 0f;

    /**
     * 当前动画的进度
     */
    private float currentProgress = 0f;
    private float lastAnimatedValue = 0f;

    private Runnable completeRunnable;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes not set in XML fall back to a white background, a black arc and a 6px stroke.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        bgColor = typedArray.getColor(R.styleable.CircleProgressView_bgColor,
                Color.WHITE);
        topColor = typedArray.getColor(R.styleable.CircleProgressView_topColor,
                Color.BLACK);
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgressView_strokeWidth, 6);
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Each run feeds at most 20 progress units over 3 seconds. Frames read targetProgress live, so
     * a target raised mid-run is picked up without a restart. For example, moving from 0 to 50
     * takes three runs: 0→20, 20→40, then 40→50, after which the third run idles.
     */
    private void startAnimation() {
        if (animator != null && animator.isRunning()) {
            // 正在播放，不需要播放了
            return;
        }
        // Resetting to zero makes the first frame's delta equal the animated value itself rather
        // than a difference from the previous run's final 20.
        lastAnimatedValue = 0f;
        animator = ObjectAnimator.ofFloat(0f, 20f);
        animator.setDuration(3000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the target is still unmet, the next run is posted instead of started inside
                // the end callback.
                if (currentProgress < targetProgress) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            startAnimation();
                        }
                    });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // Frames at 3.0 and then 3.5 add 0.5. This makes progress grow by increments,
                // continuing from wherever currentProgress already stands.
                float addValue = animatedValue - lastAnimatedValue;
                if (currentProgress >= targetProgress) {
                    //到达目标进度后不更新
                } else {
                    // 最后一步停在目标进度 (跳过会使进度永远差一点, 到不了 100)
                    currentProgress = Math.min(currentProgress + addValue, targetProgress);
                    setProgress(currentProgress);
                    // When the target is 100, the clamp stops progress exactly at 100. Later
                    // frames then skip this branch, so the callback runs once.
                    if (currentProgress >= 100 && completeRunnable != null) {
                        completeRunnable.run();
                    }
                }
                // This updates even on idle frames, so deltas stay relative to the latest frame.
                lastAnimatedValue = animatedValue;
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(bgColor);
        canvas.drawArc(arcRect, 0, 360, false, paint);

        paint.setColor(topColor);
        // The sweep starts at -90 degrees, the top of the circle, and positive angles run
        // clockwise.
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Insetting by half the stroke keeps the stroke inside the view. A 100×100 view with a 6px
        // stroke gets the rect 3,3 to 97,97. onDraw uses this rect.
        float arcPadding = strokeWidth / 2;
        arcRect = new RectF(arcPadding,
                arcPadding,
                viewWidth - arcPadding,
                viewHeight - arcPadding);
    }

    public void setCompleRunnable(Runnable completRunnable) {
        this.completeRunnable = completRunnable;
    }

    public void setProgress(@FloatRange(from = 0, to = 100) float progress) {
        // A progress of 25 becomes 90 degrees. Anything above 100 is capped at a full 360-degree
        // circle.
        progress = progress / 100 * 360;
        sweepAngle = Math.min(360, progress);
        invalidate();
    }

    public void setProgressWithAnim(@FloatRange(from = 0, to = 100) float progress) {
        // The target is set at once, while the start is queued on the view's message queue. If an
        // animator is already running, startAnimation returns early and that run chases the new
        // target.
        targetProgress = progress;
        post(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });
    }

    /**
     * 释放: 停止动画, 不再回调完成
     */
    public void release() {
        // Listeners are removed before cancel so the end callback that cancel triggers cannot post
        // another run.
        completeRunnable = null;
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}
