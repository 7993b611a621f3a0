package com.huawei.hms.api;

/**
 * Stands for Huawei HMS ConnectionResult (HMS is not served): the reason a connection failed.
 */
public class ConnectionResult {

    /** HMS core is not installed on this device */
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
