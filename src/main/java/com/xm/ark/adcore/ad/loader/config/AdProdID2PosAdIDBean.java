package com.xm.ark.adcore.ad.loader.config;

/**
 * 产品广告 id 到广告位 id 的映射 (服务器或 assets 下发)
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
