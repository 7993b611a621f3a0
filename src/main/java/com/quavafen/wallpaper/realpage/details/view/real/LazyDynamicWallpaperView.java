package com.quavafen.wallpaper.realpage.details.view.real;

import android.content.Context;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;

import java.io.File;

import unnamed.WallpaperLoadCallback;

/**
 * 详情页: 动态壁纸页面, 资源就绪后静音循环播放预览
 */
public class LazyDynamicWallpaperView extends LazyStaticWallpaperView {
    private VideoPlayView videoView;

    public LazyDynamicWallpaperView(Context context, OnSetClickListener listener) {
        super(context, listener);
    }

    @Override
    public void onItemSelected(WallpaperLoadCallback callback, boolean topItem) {
        super.onItemSelected(new WallpaperLoadCallback() {
            @Override
            public void onLoaded(WallPaperSourceBean.RecordsBean item, File file) {
                play(file);
                if (callback != null) {
                    callback.onLoaded(item, file);
                }
            }

            @Override
            public void fail() {
                if (callback != null) {
                    callback.fail();
                }
            }
        }, topItem);
    }

    private void play(File file) {
        if (videoView == null) {
            videoView = new VideoPlayView(getContext());
            addView(videoView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        videoView.setMute(true);
        videoView.setVideoPath(file.getAbsolutePath());
    }

    @Override
    protected void onDetachedFromWindow() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDetachedFromWindow();
    }
}
