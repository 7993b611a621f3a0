package com.bytedance.applog;

/**
 * Stands for RangersAppLog's PackageUtils (not served).
 */
public class PackageUtils {

    public static boolean isPackageInstalled(android.content.Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
