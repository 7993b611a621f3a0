package com.xm.ark.base.common.account;

/**
 * 用户金币
 */
public class CoinBean {
}
