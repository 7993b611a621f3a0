package com.xm.ark.support.functions.withdraw.data;

/**
 * 提现失败: 错误码与说明 (11 = 网络或服务器错误)
 */
public class WithdrawError {
    private final int code;
    private final String msg;

    public WithdrawError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
