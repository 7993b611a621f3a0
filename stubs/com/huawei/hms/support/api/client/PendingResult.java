package com.huawei.hms.support.api.client;

/**
 * Stands for Huawei HMS PendingResult (HMS is not served): hands its result to the callback once set.
 */
public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
