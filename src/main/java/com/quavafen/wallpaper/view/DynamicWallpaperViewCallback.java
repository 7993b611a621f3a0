package com.quavafen.wallpaper.view;

import unnamed.ViewCallback;

public final class DynamicWallpaperViewCallback implements ViewCallback {

    public final DynamicWallpaperView view;

    public DynamicWallpaperViewCallback(DynamicWallpaperView context) {
        this.view = context;
    }
}
