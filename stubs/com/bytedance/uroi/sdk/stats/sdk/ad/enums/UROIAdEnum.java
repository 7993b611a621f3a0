package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * 代替穿山甲 UROI 统计 SDK 的枚举 (SDK 未在仓库中提供), 只含代码用到的取值.
 */
public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }

    public enum Operate {
        ad_show, ad_click
    }

    public enum UnionType {
        unknown_price, waterfall_target
    }
}
