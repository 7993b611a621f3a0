/*
 * Wraps an inflated error layout; once inflation finishes it finds the refresh button so callers
 * can attach a click listener to it.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.R;

/**
 * 通用加载失败页面
 */

public class CommonErrorView extends FrameLayout {
    private TextView mRefreshButton;
    private ImageView mLoadingView;

    public CommonErrorView(Context context) {
        super(context);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so until then both fields are null.
        mRefreshButton = findViewById(R.id.btn_refresh);
        mLoadingView = findViewById(R.id.loading_view);
    }

    /**
     * Call this only after onFinishInflate, and only when the layout contains btn_refresh, because
     * the listener goes straight onto the looked-up view.
     */
    public void setRefrshBtClickListner(OnClickListener onClickListener) {
        mRefreshButton.setOnClickListener(onClickListener);
    }
}
