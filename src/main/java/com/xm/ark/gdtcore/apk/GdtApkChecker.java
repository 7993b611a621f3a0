package com.xm.ark.gdtcore.apk;

/**
 * 退出前检查广点通 (GDT) SDK 下载的待安装 APK.
 * 广点通 SDK 不在本工程中, 不会有它下载的 APK: 结果总是 NO_APP.
 */
public class GdtApkChecker {

    public static void check(GdtApkCallback callback) {
        if (callback != null) {
            callback.onResult(GdtApkType.Type.NO_APP);
        }
    }
}
