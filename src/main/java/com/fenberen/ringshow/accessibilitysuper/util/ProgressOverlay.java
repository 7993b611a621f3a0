package com.fenberen.ringshow.accessibilitysuper.util;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/**
 * 等待开启无障碍服务时的进度浮层; 界面调用都切到主线程
 */
public class ProgressOverlay {
    private static final ProgressOverlay instance = new ProgressOverlay();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog fragment;

    public static ProgressOverlay getInstance() {
        return instance;
    }

    public void setFragment(Dialog fragment) {
        this.fragment = fragment;
    }

    public Dialog getFragment() {
        return fragment;
    }

    public void updateFragmentVisibility(boolean visible) {
        final Dialog dialog = fragment;
        if (dialog == null) {
            return;
        }
        handler.post(() -> {
            if (visible) {
                dialog.show();
            } else {
                dialog.hide();
            }
        });
    }
}
