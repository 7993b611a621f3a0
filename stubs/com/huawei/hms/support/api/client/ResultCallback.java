package com.huawei.hms.support.api.client;

/**
 * Stands for Huawei HMS ResultCallback (HMS is not served).
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
