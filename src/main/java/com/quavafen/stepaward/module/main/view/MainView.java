package com.quavafen.stepaward.module.main.view;

import com.quavafen.stepaward.module.main.bean.MainTabBean;

import java.util.List;

/**
 * 主界面 View
 */
public interface MainView {

    void setTabs(List<MainTabBean> tabs, boolean hasTabs);

    void showFloatWindow(int times);

    void setFloatWindowEnabled(boolean enabled);

    void showGuide();

    void onRestricted();

    void onUnrestricted();

    void onApkTypeDetected();
}
