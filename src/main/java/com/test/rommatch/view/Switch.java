package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 引导页中演示用的开关 (只画, 不响应点击)
 */
public class Switch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private int trackOnColor = 0xFF4CAF50;
    private int trackOffColor = 0xFFCCCCCC;
    private int thumbOnColor = 0xFFFFFFFF;
    private int thumbOffColor = 0xFFFFFFFF;

    public Switch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setColors(int trackOn, int trackOff, int thumbOn, int thumbOff) {
        trackOnColor = trackOn;
        trackOffColor = trackOff;
        thumbOnColor = thumbOn;
        thumbOffColor = thumbOff;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(checked ? trackOnColor : trackOffColor);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(checked ? thumbOnColor : thumbOffColor);
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
