package com.xm.ark.base.beans.sign;

/**
 * 签到奖励弹窗数据 (服务器返回)
 */
public class SignInShowAdBean {
}
