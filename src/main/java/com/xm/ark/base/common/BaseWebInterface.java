package com.xm.ark.base.common;

import android.content.Context;
import android.webkit.WebView;

/**
 * JS 接口基类: 持有上下文, WebView 与容器
 */
public class BaseWebInterface {
    protected Context mContext;
    protected WebView mWebView;
    protected IBaseWebViewContainer mContainer;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.mContext = context;
        this.mWebView = webView;
        this.mContainer = container;
    }

    public Context getContext() {
        return mContext;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public IBaseWebViewContainer getContainer() {
        return mContainer;
    }

    public void destroy() {
        mContext = null;
        mWebView = null;
        mContainer = null;
    }
}
