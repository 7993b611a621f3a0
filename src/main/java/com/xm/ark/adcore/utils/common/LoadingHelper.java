package com.xm.ark.adcore.utils.common;

import android.app.Activity;

/**
 * 页面加载辅助: 持有页面, 页面销毁时释放
 */
public class LoadingHelper {
    private Activity activity;

    public LoadingHelper(Activity activity) {
        this.activity = activity;
    }

    public void release() {
        activity = null;
    }
}
