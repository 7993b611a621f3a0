package com.xm.ark.adcore.ad.source;

/**
 * 广告源 (各广告平台的实现由反射创建)
 */
public abstract class AdSource {
    public abstract String getSourceType();
}
