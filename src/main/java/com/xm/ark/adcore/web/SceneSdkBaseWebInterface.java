package com.xm.ark.adcore.web;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.UUID;

/**
 * SDK 网页的 JS 接口: 网页调用的方法转给承载页面 (主线程)
 */
public class SceneSdkBaseWebInterface extends BaseWebInterface {
    // 区分同时打开的多个网页
    private final String uniqueFlag = UUID.randomUUID().toString();

    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        super(context, webView, container);
    }

    @JavascriptInterface
    public String getUniqueFlag() {
        return uniqueFlag;
    }

    private void onContainer(final ContainerAction action) {
        ThreadUtils.runInUIThread(() -> {
            IBaseWebViewContainer container = getContainer();
            if (container != null) {
                action.run(container);
            }
        });
    }

    private interface ContainerAction {
        void run(IBaseWebViewContainer container);
    }

    @JavascriptInterface
    public void close() {
        onContainer(IBaseWebViewContainer::close);
    }

    @JavascriptInterface
    public void reload() {
        onContainer(IBaseWebViewContainer::reload);
    }

    @JavascriptInterface
    public void enablePullToRefresh(boolean enable) {
        onContainer(c -> c.enablePullToRefresh(enable));
    }

    @JavascriptInterface
    public void pullToRefresh() {
        onContainer(IBaseWebViewContainer::pullToRefresh);
    }

    @JavascriptInterface
    public void onRefreshComplete() {
        onContainer(IBaseWebViewContainer::onRefreshComplete);
    }

    @JavascriptInterface
    public void enableOnBackPressed(boolean enable) {
        onContainer(c -> c.enableOnBackPressed(enable));
    }

    @JavascriptInterface
    public void enableOnResumeOnPause(boolean enable) {
        onContainer(c -> c.enableOnResumeOnPause(enable));
    }

    @JavascriptInterface
    public void enableReloadWhenLogin(boolean enable) {
        onContainer(c -> c.enableReloadWhenLogin(enable));
    }

    @JavascriptInterface
    public void setActionButtons(String json) {
        onContainer(c -> c.setActionButtons(json));
    }

    @JavascriptInterface
    public void showLoadingPage() {
        onContainer(IBaseWebViewContainer::showLoadingPage);
    }

    @JavascriptInterface
    public void hideLoadingPage() {
        onContainer(IBaseWebViewContainer::hideLoadingPage);
    }

    @JavascriptInterface
    public void updateTipStatus(int status) {
        onContainer(c -> c.updateTipStatus(status));
    }
}
