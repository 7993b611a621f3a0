package com.xm.ark.business;

public final class BuildConfig {
    public static final int VERSION_CODE = 23122;
    public static final String VERSION_NAME = "2.31.2.2";}
