package com.quavafen.wallpaper.wxshow.vm;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.PermissionUtils;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.quavafen.wallpaper.utils.BatteryOptimizationUtils;
import com.quavafen.wallpaper.utils.ServiceUtils;
import com.quavafen.wallpaper.wxshow.service.WxShowAccessibilityService;

public class PermissionsViewModel extends ViewModel {
    public void checkPermissions(Context context, PermissionUtils.SimpleCallback callback) {
        boolean bAccessibility = PermissionChecker2.isAccessibilityServiceEnabled(context);
        boolean bBatteryOp = BatteryOptimizationUtils.isIgnoringBatteryOptimizations2(context);
        boolean serviceEnabledX = ServiceUtils.isAccessibilityServiceEnabled(context, WxShowAccessibilityService.class);
        if (bAccessibility && serviceEnabledX && bBatteryOp) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
    }
}
