package com.xm.ark.support.functions.withdraw.data;

/**
 * 提现接口的结果 (fastjson 解析)
 */
public class WithdrawBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
