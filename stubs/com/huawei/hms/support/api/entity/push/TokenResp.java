package com.huawei.hms.support.api.entity.push;

/**
 * Stands for Huawei HMS TokenResp (HMS is not served): a token answer with its return code.
 */
public class TokenResp {

    private final String token;
    private final int retCode;

    public TokenResp(String token, int retCode) {
        this.token = token;
        this.retCode = retCode;
    }

    public String getToken() {
        return token;
    }

    public int getRetCode() {
        return retCode;
    }
}
