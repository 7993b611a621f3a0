package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Stand-in for the ByteDance UROI SDK's ad enums (com.bytedance.uroi, not served):
 * only the constants AdStatsReporter uses.
 */
public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    public enum ADN { bytedance_pangle, gdt, baidu, other }

    public enum Operate { ad_show, ad_click }

    public enum UnionType { unknown_price, waterfall_target }
}
