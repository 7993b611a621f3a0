package com.xm.ark.adcore.global;

/**
 * 广告源的展示类型
 */
public enum AdSourceType {
    ERROR(-1);

    private final int type;

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
