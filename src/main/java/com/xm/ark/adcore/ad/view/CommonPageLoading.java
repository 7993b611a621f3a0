/*
 * A loading indicator container that always measures as a square sized by one dimension resource,
 * whatever its parent allows. The background of its child loading view is driven as an
 * AnimationDrawable. Hiding the container stops that animation and hides the child; showing the
 * container starts the animation again and shows the child.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xm.ark.R;

public class CommonPageLoading extends FrameLayout {

    private ImageView loadingView;
    private int loadingSize;

    public CommonPageLoading(Context context) {
        this(context, null);
    }

    public CommonPageLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPageLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read once, in pixels; onMeasure uses it for both width and height.
        loadingSize = getResources().getDimensionPixelOffset(R.dimen.sceneadsdk_progress_loading_bg_width);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = findViewById(R.id.sceneadsdk_loading_view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super runs first so the children are still measured against the parent's specs before
        // this container's own size is overridden.
        setMeasuredDimension(loadingSize, loadingSize);
    }

    @Override
    public void setVisibility(int visibility) {
        // loadingView is null until inflation finishes, so calls before then only change this
        // container.
        if (loadingView != null) {
            // The cast assumes the child's background is an AnimationDrawable or null.
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) loadingView.getBackground();
            if(visibility == View.GONE || visibility == View.INVISIBLE){
                loadingView.setVisibility(GONE);
                if (mAnimationDrawable != null) {
                    if(mAnimationDrawable.isRunning()){
                        mAnimationDrawable.stop();
                    }
                }
            }else {
                if (mAnimationDrawable != null) {
                    if(!mAnimationDrawable.isRunning()){
                        mAnimationDrawable.start();
                    }
                }
                loadingView.setVisibility(VISIBLE);
            }
        }
        super.setVisibility(visibility);
    }
}
