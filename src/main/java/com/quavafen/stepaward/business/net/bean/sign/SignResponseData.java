package com.quavafen.stepaward.business.net.bean.sign;

/**
 * 签到提交结果: coinState 为 1 表示签到成功
 */
public class SignResponseData {
    private int coinState;
    private int signCountToday;
    private int signCount;

    public int getCoinState() {
        return coinState;
    }

    public void setCoinState(int coinState) {
        this.coinState = coinState;
    }

    public int getSignCountToday() {
        return signCountToday;
    }

    public void setSignCountToday(int signCountToday) {
        this.signCountToday = signCountToday;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}
