package com.xm.ark.adcore.ad.source;

/**
 * 找不到广告平台实现时的空广告源
 */
public class EmptyAdSource extends AdSource {
    @Override
    public String getSourceType() {
        return "";
    }
}
