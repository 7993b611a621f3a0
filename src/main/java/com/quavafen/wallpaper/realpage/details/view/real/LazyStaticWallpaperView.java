package com.quavafen.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.DetailPageView;
import com.quavafen.wallpaper.utils.WallpaperApplier;

import java.io.File;

import unnamed.WallpaperLoadCallback;

/**
 * 详情页: 静态壁纸页面 (预览图 + 设为壁纸按钮)
 */
public class LazyStaticWallpaperView extends FrameLayout implements DetailPageView {

    /** 点击 "设为壁纸" */
    public interface OnSetClickListener {
        void onSetClick(DetailPageView page);
    }

    protected final ImageView previewView;
    private final TextView titleView;
    protected final TextView setButton;
    protected WallPaperSourceBean.RecordsBean data;
    private int wallpaperType;
    private boolean countdownEnabled = true;

    public LazyStaticWallpaperView(Context context, OnSetClickListener listener) {
        super(context);
        inflate(context, R.layout.view_wallpaper_page, this);
        previewView = findViewById(R.id.iv_wallpaper_preview);
        titleView = findViewById(R.id.tv_wallpaper_title);
        setButton = findViewById(R.id.tv_wallpaper_set);
        setButton.setOnClickListener(v -> listener.onSetClick(this));
    }

    @Override
    public void onPageRefresh() {
        if (data != null) {
            bindRecord(data, wallpaperType);
        }
    }

    @Override
    public void bindRecord(WallPaperSourceBean.RecordsBean recordsBean, int type) {
        data = recordsBean;
        wallpaperType = type;
        titleView.setText(recordsBean.getTitle());
        String preview = recordsBean.getSourceUrlSmall() != null ? recordsBean.getSourceUrlSmall() : recordsBean.getSourceUrl();
        Glide.with(getContext()).load(preview).into(previewView);
    }

    @Override
    public void onItemChanged(WallpaperLoadCallback callback, boolean topItem, int itemPosition) {
        onItemSelected(callback, topItem);
    }

    /** 成为当前页: 本地文件直接可用, 否则下载壁纸资源 */
    @Override
    public void onItemSelected(WallpaperLoadCallback callback, boolean topItem) {
        if (data == null) {
            return;
        }
        File file = new File(data.getSourceUrl());
        if (file.exists()) {
            if (callback != null) {
                callback.onLoaded(data, file);
            }
        } else {
            WallpaperApplier.getInstance().requestAndDownload(data, callback, false, wallpaperType);
        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        setButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    @Override
    public int getWallpaperType() {
        return wallpaperType;
    }

    @Override
    public void setCountdownEnabled(boolean enabled) {
        countdownEnabled = enabled;
    }

    public boolean isCountdownEnabled() {
        return countdownEnabled;
    }
}
