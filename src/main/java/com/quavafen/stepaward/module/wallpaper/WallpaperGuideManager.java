package com.quavafen.stepaward.module.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obraren.wallpapersdk.service.VideoWallpaperService;

import unnamed.WallpaperHelper;

/**
 * 壁纸引导: 打开系统动态壁纸预览以设置本应用的壁纸; 是否已设置交给 WallpaperHelper 判断
 */
public class WallpaperGuideManager {
    private static final WallpaperGuideManager INSTANCE = new WallpaperGuideManager();

    public static WallpaperGuideManager getInstance() {
        return INSTANCE;
    }

    public void showGuide(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, VideoWallpaperService.class));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // 不支持指定组件时打开系统动态壁纸列表
            activity.startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), requestCode);
        }
    }

    public boolean isSet(Context context) {
        return context != null && WallpaperHelper.isLiveWallpaperActive(context);
    }
}
