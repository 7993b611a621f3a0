package com.xm.ark.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/**
 * 广告视图工具
 */
public final class AdControllerUtils {
    private AdControllerUtils() {
    }

    /**
     * 移除容器中的广告视图 (keep 为保留的视图, 可为空), 完成后回调
     */
    public static void removeAdViews(ViewGroup container, View keep, Runnable onRemoved) {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child != keep) {
                container.removeViewAt(i);
            }
        }
        if (onRemoved != null) {
            onRemoved.run();
        }
    }
}
