package com.xm.ark.base.beans.sign;

/**
 * 签到奖励弹窗数据 (服务器返回)
 */
public class SignInShowAdBean {
    private int awardCoin;
    private int doubleAwardCoin;
    private int userCoin;

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public int getDoubleAwardCoin() {
        return doubleAwardCoin;
    }

    public void setDoubleAwardCoin(int doubleAwardCoin) {
        this.doubleAwardCoin = doubleAwardCoin;
    }

    public int getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(int userCoin) {
        this.userCoin = userCoin;
    }
}
