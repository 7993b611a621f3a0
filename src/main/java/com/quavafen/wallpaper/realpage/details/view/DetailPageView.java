package com.quavafen.wallpaper.realpage.details.view;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import unnamed.WallpaperLoadCallback;

public interface DetailPageView {
    void onPageRefresh();

    void bindRecord(WallPaperSourceBean.RecordsBean recordsBean, int type);

    void onItemChanged(WallpaperLoadCallback callback, boolean topItem, int itemPosition);

    void onItemSelected(WallpaperLoadCallback callback, boolean topItem);

    void onLoadingChanged(boolean loading);

    WallPaperSourceBean.RecordsBean getData();

    int getWallpaperType();

    /** 开启/关闭详情页倒计时 */
    void setCountdownEnabled(boolean enabled);
}
