package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;

import com.fenberen.ringshow.accessibilitysuper.ui.AccessibilityGuideHelper;

import unnamed.AccessibilityServiceHolder;

/**
 * 自动修复前的判断
 */
public class PermissionHelper {

    /** 修复会话 (permissionType) 是否还有待开启的权限, 即是否需要进入修复界面 */
    public static boolean isOverlayShown(Context context, int permissionType) {
        AccessibilityGuideHelper helper = AccessibilityGuideHelper.getInstance(context);
        return !helper.isIdle() && helper.getPermissionType() == permissionType && helper.hasPendingPermission();
    }

    /** 无障碍服务已连接, 可以直接自动点击 */
    public static boolean isAutoStartAllowed(Context context) {
        return AccessibilityServiceHolder.getInstance().getService() != null
                && PermissionChecker2.isAccessibilityServiceEnabled(context);
    }
}
