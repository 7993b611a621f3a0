package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 动态壁纸展示 (自带视频播放)
 */
public class DynamicWallpaperView extends LazyWallpaperDisplayView {
    public DynamicWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
