package com.quavafen.stepaward.module.login;

/**
 * 登录时选择的设备 (调用方只用其类型)
 */
public class SelectDeviceBean {
}
