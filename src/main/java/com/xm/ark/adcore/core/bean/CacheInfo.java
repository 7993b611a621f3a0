package com.xm.ark.adcore.core.bean;

import lombok.Data;

/**
 * 缓存比价时传入的已缓存广告信息
 */
@Data
public class CacheInfo {
    private Double ecpm;
    private long createTime;
    private String placementId;
    private String sourceId;
    private int priority;
}
