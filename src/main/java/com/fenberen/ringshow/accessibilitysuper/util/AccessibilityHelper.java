package com.fenberen.ringshow.accessibilitysuper.util;

import android.content.Context;

import com.test.rommatch.util.RomPermissionManager;

import java.io.File;

/**
 * 下载的规则文件目录 (应用外部文件目录下 permission)
 */
public class AccessibilityHelper {
    public static File getDefaultPermissionSdkDir() {
        Context context = RomPermissionManager.getInstance().getAppContext();
        File base = context != null ? context.getExternalFilesDir(null) : null;
        return new File(base != null ? base : new File("."), "permission");
    }
}
