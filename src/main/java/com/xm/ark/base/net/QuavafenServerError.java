package com.xm.ark.base.net;

import com.android.volley.VolleyError;

/**
 * 服务器返回业务错误码
 */
public class QuavafenServerError extends VolleyError {
    private final int errorCode;

    public QuavafenServerError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
