package com.quavafen.wallpaper.realpage.details.view.real;

import unnamed.PageHolder;

public final class LazyDynamicWallpaperHolder implements PageHolder {

    public final LazyDynamicWallpaperView wallpaperView;

    public LazyDynamicWallpaperHolder(LazyDynamicWallpaperView wallpaperView) {
        this.wallpaperView = wallpaperView;
    }
}
