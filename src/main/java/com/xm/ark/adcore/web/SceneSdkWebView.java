package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 可嵌入的 SDK 网页: 下拉刷新, 加载中与错误页, JS 接口
 */
public class SceneSdkWebView extends FrameLayout implements IBaseWebViewContainer, ProgressChromeClient.Callback {
    private final CommonPullToRefreshWebView refreshView;
    private final ObservableWebView webView;
    private final CommonErrorView errorView;
    private final CommonPageLoading loadingPage;
    private SceneSdkBaseWebInterface jsInterface;
    private SceneAdPath adPath;
    private String url;
    private boolean withHead;
    private boolean loadError;

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sceneadsdk_scene_sdk_webview, this, true);
        refreshView = findViewById(R.id.scene_sdk_webview_refresh);
        webView = refreshView.getRefreshableView();
        errorView = findViewById(R.id.no_data_view);
        loadingPage = findViewById(R.id.page_loading);
        errorView.setRefrshBtClickListner(v -> reload());
        refreshView.setOnRefreshListener(layout -> reload());
        enablePullToRefresh(false);
    }

    public void initWebViewInterface() {
        WebJsHelper.attach(getContext(), webView, AdSdkInitializer.isDebug());
        jsInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
        webView.setJavascriptInterface(jsInterface);
        webView.setWebChromeClient(new ProgressChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    hideLoadingPage();
                    onRefreshComplete();
                    if (loadError) {
                        ViewUtils.hide(webView);
                        ViewUtils.show(errorView);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebJsHelper.shouldOverrideUrl(getActivity(), url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }
        });
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    /**
     * 打开网页; withHead 为 true 时带上公共请求头 (与 CommonWebViewActivity 同名的头)
     */
    public void loadWebUrl(String url, boolean withHead) {
        this.url = url;
        this.withHead = withHead;
        if (url == null) {
            return;
        }
        loadError = false;
        ViewUtils.hide(errorView);
        ViewUtils.show(webView);
        showLoadingPage();
        if (withHead) {
            Map<String, String> header = new HashMap<>();
            header.put(StringCipher.decipher("qTNbYwoWMn18aZzdU4Ny8w=="), NetSeverUtils.getPheadJson(getContext()).toString());
            webView.loadUrl(url, header);
        } else {
            webView.loadUrl(url);
        }
    }

    public boolean onBackPress() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void destroy() {
        if (jsInterface != null) {
            jsInterface.destroy();
            jsInterface = null;
        }
        WebJsHelper.detach(webView);
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        refreshView.setEnableRefresh(enable);
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return null;
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(loadingPage);
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> callback, String acceptType) {
        // 嵌入的网页不提供文件选择
        callback.onReceiveValue(null);
    }

    @Override
    public void pullToRefresh() {
        refreshView.autoRefresh();
    }

    @Override
    public void reload() {
        loadWebUrl(url, withHead);
    }

    @Override
    public void onRefreshComplete() {
        refreshView.finishRefresh(true);
    }

    @Override
    public void setActionButtons(String json) {
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> callback) {
        callback.onReceiveValue(null);
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(loadingPage);
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void updateTipStatus(int status) {
    }
}
