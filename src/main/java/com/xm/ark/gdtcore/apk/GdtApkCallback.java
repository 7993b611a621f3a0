package com.xm.ark.gdtcore.apk;

public interface GdtApkCallback {
    void onResult(GdtApkType.Type type);

    void onFailed(GdtApkType.Type type);
}
