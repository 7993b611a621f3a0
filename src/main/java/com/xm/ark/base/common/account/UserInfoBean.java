package com.xm.ark.base.common.account;

/**
 * 用户信息 (服务器返回)
 */
public class UserInfoBean {
}
