package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;
import android.graphics.Rect;

import com.fenberen.ringshow.accessibilitysuper.util.ScreenUtils;

import unnamed.ImLog;
import unnamed.PermissionItem;

/**
 * 半自动引导: 自动修复进行时, 每项权限开始时在屏幕中部提示该权限要开启的开关
 */
public class SemiAutomaticGuideController {
    private final ToastView toastView = new PermissionToast();

    public SemiAutomaticGuideController(Activity activity) {
        toastView.init(activity.getApplicationContext());
    }

    public void onActionExecute(int action) {
        ImLog.logDebug("SemiAutomaticGuideController", "action " + action);
    }

    public void onItemStart(PermissionItem item) {
        if (item != null) {
            int middle = ScreenUtils.getScreenHeight() / 2;
            toastView.show(new Rect(0, middle, 0, middle), item.getType());
        }
    }

    public void onItemFinished(PermissionItem item, boolean ok, int code) {
        toastView.cancel();
    }

    public void onAllFinished(boolean ok) {
        toastView.cancel();
    }

    public void dismiss() {
        toastView.release();
    }
}
