/*
 * Draws a clockwise arc from the top whose sweep is progress times 360, with progress on a 0 to 1
 * scale. Colour and stroke width come only from the setters. An animator supplied from outside is
 * paused while the window is hidden and resumed when it shows again. This view only pauses and
 * resumes that animator; it never starts it and never ties it to progress.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.obraren.step_obraren.StringCipher;

public class CircleProgressView2 extends View {

    private final Paint paint = new Paint();

    /**
     * Stays 0 until setProcessWidth is called, so the arc is not inset before then.
     */
    private float strokeHalfWidth;

    /**
     * 进度，0-1
     */
    private float progress = 0f;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public CircleProgressView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 设置进度
     *
     * @param progress 0-1,
     */
    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        // A complete ring draws no arc, so the indicator disappears at exactly 1.
        if (progress == 1) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        // The oval is inset by half the stroke on every side so the stroke is not clipped. For
        // example, a 100px view with a 6px stroke spans 3 to 97.
        canvas.drawArc(
                strokeHalfWidth,
                strokeHalfWidth,
                getMeasuredWidth() - strokeHalfWidth,
                getMeasuredHeight() - strokeHalfWidth,
                -90, progress * 360,
                false, paint);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            // Only a paused animator is resumed, so one that was never started stays idle.
            if (animator != null && animator.isPaused()) {
                animator.resume();
            }
            StringCipher.decrypt("V3lH2bsHCZZkRrne/eKqvg==");
            StringCipher.decrypt("hWPig5x+Cje7w2POhZ8JJQ==");
        } else {
            // isStarted is true from start() on, including any start delay, so a delayed animator
            // is paused as well.
            if (animator != null && animator.isStarted()) {
                animator.pause();
            }
            StringCipher.decrypt("V3lH2bsHCZZkRrne/eKqvg==");
            StringCipher.decrypt("NYjN5guS0rx0+IjTDoXAyw==");
        }
    }

    /**
     * 设置动画
     */
    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    /**
     * 设置进度条颜色
     */
    public void setProcessColor(@ColorInt int processColor) {
        if (paint == null) {
            return;
        }
        paint.setColor(processColor);
    }

    /**
     * 设置进度条宽度
     */
    public void setProcessWidth(float strokeWidth) {
        if (paint == null) {
            return;
        }
        paint.setStrokeWidth(strokeWidth);
        // The half width is read back from the paint, and onDraw insets the arc by that amount.
        strokeHalfWidth = paint.getStrokeWidth() / 2f;
    }
}
