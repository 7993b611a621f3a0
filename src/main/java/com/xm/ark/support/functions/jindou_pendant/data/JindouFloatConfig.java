package com.xm.ark.support.functions.jindou_pendant.data;

/**
 * 金豆悬浮奖励 (fastjson 解析): 本次发放的金豆数
 */
public class JindouFloatConfig {
    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
