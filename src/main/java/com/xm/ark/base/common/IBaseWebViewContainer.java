package com.xm.ark.base.common;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 承载 SDK 网页的容器, 供 JS 接口回调
 */
public interface IBaseWebViewContainer {
    void close();

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    ViewGroup getBannerContainer();

    Activity getActivity();

    ViewGroup getNativeAdGroup();

    void hideLoadingDialog();

    void hideLoadingPage();

    void openFileChooserCallBack(ValueCallback<Uri> callback, String acceptType);

    void pullToRefresh();

    void reload();

    void onRefreshComplete();

    void setActionButtons(String json);

    void showExitRewardView(AdModuleExcitationBean bean);

    void showFileChooserCallBack(ValueCallback<Uri[]> callback);

    void showLoadingDialog();

    void showLoadingPage();

    void showRewardView(AdModuleExcitationBean bean);

    void updateTipStatus(int status);
}
