package com.quavafen.stepaward.business.net.bean.guide;

/**
 * 新手指引奖励 (服务端返回; 调用方只用其类型)
 */
public class GuideRewardInfo {
}
