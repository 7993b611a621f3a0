package com.obraren.wallpapersdk.service;

/**
 * 设置壁纸的页面需实现此接口 (IWallpaper)
 */
public interface WallpaperActivity {
    /** 壁纸已更换, 刷新页面上的预览 */
    void refreshWallpaper(boolean changed);
}
