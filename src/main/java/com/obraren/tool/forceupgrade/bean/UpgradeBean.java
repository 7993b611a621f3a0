package com.obraren.tool.forceupgrade.bean;

/**
 * 服务端下发的升级信息
 */
public class UpgradeBean {

    /** apk 下载地址 */
    private String url;

    /** 需要升级的最高版本号：当前版本高于它则不升级 */
    private int maxVersion;

    /** 是否强制升级 */
    private boolean isNeedForceUpdate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }

    public boolean getIsNeedForceUpdate() {
        return isNeedForceUpdate;
    }

    public void setIsNeedForceUpdate(boolean needForceUpdate) {
        isNeedForceUpdate = needForceUpdate;
    }

    @Override
    public String toString() {
        return "UpgradeBean{url='" + url + "', maxVersion=" + maxVersion
                + ", isNeedForceUpdate=" + isNeedForceUpdate + '}';
    }
}
