package com.xm.ark.statistics;

public final class BuildConfig {
    public static final String VERSION_NAME = "2.31.2.2";
    public static final int VERSION_CODE = 23122;
}
