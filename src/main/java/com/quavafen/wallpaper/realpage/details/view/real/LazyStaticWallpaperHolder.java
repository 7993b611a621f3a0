package com.quavafen.wallpaper.realpage.details.view.real;

import unnamed.PageHolder;

public final class LazyStaticWallpaperHolder implements PageHolder {

    public final LazyStaticWallpaperView wallpaperView;

    public LazyStaticWallpaperHolder(LazyStaticWallpaperView wallpaperView) {
        this.wallpaperView = wallpaperView;
    }
}
