package com.xm.ark.adcore.core.bean;

/**
 * 额外奖励信息 (onAdExtraReward 的参数)
 */
public class ExtraRewardInfo {
}
