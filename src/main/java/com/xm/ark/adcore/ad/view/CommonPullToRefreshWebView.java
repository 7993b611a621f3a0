/*
 * A pull-to-refresh layout that finds its inflated web view child after inflation and hands it to
 * callers.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.ark.R;

/**
 * 下拉刷新的WebView
 */
public class CommonPullToRefreshWebView extends SmartRefreshLayout {

    private ObservableWebView webView;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initWebView(){
        webView = findViewById(R.id.swipe_target);
    }

    public void enableRefreshing(){
        // Ends the current refresh state and reports it as successful.
        finishRefresh(true);
    }

    /**
     * The caller chooses T and the cast is unchecked, so asking for the wrong type fails only
     * where the result is used.
     */
    public <T extends WebView> T getRefreshableView(){
        return (T)webView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initWebView();
    }
}
