package com.quavafen.stepaward.business.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.tool.utils.FlagHolder;
import com.quavafen.stepaward.base.fragment.BaseFragment;

import wendu.dsbridge.DWebView;

/**
 * 网页 Tab (type 2): 加载 Tab 参数中的 url, 页面 JS 经 AdBridge 调用广告
 */
public class SceneSdkWebFragment extends BaseFragment {

    private DWebView webView;
    private AdBridge adBridge;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new DWebView(inflater.getContext());
        WebViewHelper.setupWebView(inflater.getContext(), webView, FlagHolder.isDebug());
        adBridge = new AdBridge(requireActivity(), webView);
        webView.addJavascriptObject(adBridge, null);
        return webView;
    }

    @Override
    protected void onLazyInit() {
        String url = getTabUrl();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    // 从视频等页面回来: 结束挂起的 JS 调用
    @Override
    protected void onFragmentVisible() {
        WebCallbackHolder.INSTANCE.runPending();
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public DWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adBridge.release();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
