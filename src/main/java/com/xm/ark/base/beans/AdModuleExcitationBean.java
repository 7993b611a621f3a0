package com.xm.ark.base.beans;

/**
 * 网页广告模块的激励数据 (JS 传入)
 */
public class AdModuleExcitationBean {
    private String adId;
    private int coin;
    private String moduleName;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
