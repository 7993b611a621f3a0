/*
 * Static entry points, callable from Java through JvmStatic, that forward guide display and
 * wallpaper-set checks to the WallpaperGuideManager singleton, passing nullable arguments through
 * unchanged.
 */
package com.quavafen.stepaward.module.wallpaper

import android.app.Activity
import android.content.Context

/**
 * 壁纸相关方法
 */
object WallpaperHelper {

    /**
     * 展示壁纸引导
     */
    @JvmStatic
    fun showWallpaperGuide(activity: Activity?, requestCode: Int) {
        WallpaperGuideManager.getInstance().showGuide(activity, requestCode)
    }

    /**
     * 判断壁纸是否已设置为自己的APP
     */
    @JvmStatic
    fun isWallpaperSet(context: Context?): Boolean {
        return WallpaperGuideManager.getInstance().isSet(context)
    }
}
