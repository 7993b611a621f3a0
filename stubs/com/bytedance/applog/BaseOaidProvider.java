package com.bytedance.applog;

/**
 * Stands for RangersAppLog's BaseOaidProvider (not served): an OAID provider bound to a vendor package name.
 */
public class BaseOaidProvider {

    protected final String packageName;

    public BaseOaidProvider(String packageName) {
        this.packageName = packageName;
    }
}
