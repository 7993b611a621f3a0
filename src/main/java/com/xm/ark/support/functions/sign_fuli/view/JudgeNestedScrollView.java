package com.xm.ark.support.functions.sign_fuli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {

    private int touchSlop;
    private float lastX;
    private float lastY;
    private float totalDistanceX;
    private float totalDistanceY;

    private boolean needScroll = true;
    private int lastChildHeight;

    public JudgeNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context.getApplicationContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDistanceY = totalDistanceX = 0;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();

                float dY = currentY - lastY;

                totalDistanceX += Math.abs(currentX - lastX);
                totalDistanceY += Math.abs(currentY - lastY);

                lastX = currentX;
                lastY = currentY;
                // 水平滑动
                if (totalDistanceX >= totalDistanceY) {
                    return false;
                }
                // 小于touchSlop 不拦截
                if (totalDistanceY < touchSlop) {
                    return false;
                }
                // 限制父scrollView 上下滑动
                if (!needScroll) {
                    return false;
                }
                // 判断滑动方向
                return canScrollVertically(-1) && dY > 0 || canScrollVertically(1) && dY < 0;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            int newChildHeight = getChildAt(0).getMeasuredHeight();
            if (newChildHeight != lastChildHeight) {
                lastChildHeight = newChildHeight;
                // childView高度 变化 我们才认为 该View的高度节点发生了变化 继而 重置needScroll
                needScroll = true;
            }
        }
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
