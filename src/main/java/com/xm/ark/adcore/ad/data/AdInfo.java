package com.xm.ark.adcore.ad.data;

import lombok.Data;

/**
 * 已加载广告的信息
 */
@Data
public class AdInfo {
    private String sourceType;
    private String placementId;
    private double ecpm;
}
