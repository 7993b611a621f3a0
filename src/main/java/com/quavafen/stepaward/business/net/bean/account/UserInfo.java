package com.quavafen.stepaward.business.net.bean.account;

/**
 * 账户接口返回 (调用方只用其类型)
 */
public class UserInfo {
}
