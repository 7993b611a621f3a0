package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.fenberen.ringshow.accessibilitysuper.ui.AccessibilityGuideHelper;
import com.test.rommatch.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.GuideCallbacks;
import unnamed.PermissionItem;

/**
 * 手动修复: 每次请求打开下一项未开启权限的设置页并提示 (查不到状态的只打开一次), 全部开启后结束 (onFinish(1))
 */
public class PermissionManualFixController implements PermissionController {
    private GuideCallbacks.GuideListener callback;
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    private final Set<Integer> openedUnknown = new HashSet<>();

    @Override
    public void setCallback(GuideCallbacks.GuideListener callback) {
        this.callback = callback;
    }

    @Override
    public void finish() {
        ToastUtil.dismissGuide();
    }

    @Override
    public void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void release() {
        activityRef.clear();
    }

    @Override
    public void requestPermission() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        List items = AccessibilityGuideHelper.getInstance(activity).getPermissionItems();
        if (items != null) {
            for (Object o : items) {
                PermissionItem item = (PermissionItem) o;
                int state = PermissionChecker2.checkPermissionState(activity, item.getType(), 3);
                if (item.getAction() != null && state != 3 && (state != 0 || openedUnknown.add(item.getType()))) {
                    activity.startActivity(item.getAction().getIntent());
                    ToastUtil.startGuide(item.getName());
                    return;
                }
            }
        }
        if (callback != null) {
            callback.onFinish(1);
        }
    }
}
