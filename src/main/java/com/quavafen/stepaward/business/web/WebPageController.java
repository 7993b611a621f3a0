package com.quavafen.stepaward.business.web;

import android.app.Activity;

public interface WebPageController {

    void enableOnResumeOnPause(boolean flag);

    void enableOnBackPressed(boolean flag);

    Activity getActivity();

    void close();

    void reload();

    void setActionButtons(String jsonStr);

    void enablePullToRefresh(boolean flag);

    /**
     * 是否在登录成功时，重载网页数据 url
     *
     * @param enable 是否重载
     */
    void enableReloadWhenLogin(boolean enable);
}
