package com.xm.ark.gdtcore.apk;

/**
 * 广点通下载的 APK 状态
 */
public class GdtApkType {
    public enum Type {
        /** 没有广点通下载的待安装应用 */
        NO_APP
    }
}
