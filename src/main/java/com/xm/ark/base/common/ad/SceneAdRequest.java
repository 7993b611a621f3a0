package com.xm.ark.base.common.ad;

/**
 * 一次广告请求: 产品广告位 id 与场景路径
 */
public class SceneAdRequest {
    private final String adProductId;
    private SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    private SceneAdPath path() {
        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        return adPath;
    }

    public void setActivityEntrance(String entrance) {
        path().setActivityEntrance(entrance);
    }

    public void setActivitySource(String source) {
        path().setActivitySource(source);
    }
}
