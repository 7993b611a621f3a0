package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import unnamed.AccessibilityServiceHolder;

/**
 * 权限状态: 3 已开启, 1 未开启, 0 系统无法查询 (厂商私有开关: 自启动, 锁屏显示, 后台弹出).
 * mode 为调用场景 (1 进度, 2 列表, 3 自动修复), 结果相同.
 */
public class PermissionChecker2 {

    public static int checkPermissionState(Context context, int permissionId, int mode) {
        if (context == null) {
            return 0;
        }
        switch (permissionId) {
            case 1:
                return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context) ? 3 : 1;
            case 31:
                return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context) ? 3 : 1;
            case 2:
                return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 3 : 1;
            default:
                return 0;
        }
    }

    public static boolean isAccessibilityServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        String name = new ComponentName(context, AccessibilityServiceHolder.Service.class).flattenToString();
        for (String s : enabled.split(":")) {
            if (name.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }
}
