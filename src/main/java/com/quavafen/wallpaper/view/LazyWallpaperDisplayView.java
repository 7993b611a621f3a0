package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;

import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

/**
 * 壁纸展示: 预览图, 动态壁纸时挂上 VideoPlayView 播放
 */
public class LazyWallpaperDisplayView extends FrameLayout {
    private final ImageView previewView;
    private WallPaperSourceBean.RecordsBean data;
    private VideoPlayView videoView;

    public LazyWallpaperDisplayView(Context context) {
        this(context, null);
    }

    public LazyWallpaperDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(WallPaperSourceBean.RecordsBean data) {
        this.data = data;
        String preview = data.getSourceUrlSmall() != null ? data.getSourceUrlSmall() : data.getSourceUrl();
        Glide.with(getContext()).load(preview).into(previewView);
    }

    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    public void attachVideoView(VideoPlayView view, int index) {
        release();
        videoView = view;
        addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (data != null) {
            view.setVideoPath(data.getSourceUrl());
        }
    }

    /** state 为播放位置 (0 从头), play 为是否播放 */
    public void setPlayState(int state, boolean play) {
        if (videoView == null) {
            return;
        }
        if (play) {
            videoView.start();
        } else {
            videoView.pause();
        }
    }

    public void setIsMute(boolean mute) {
        if (videoView != null) {
            videoView.setMute(mute);
        }
    }

    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
    }
}
