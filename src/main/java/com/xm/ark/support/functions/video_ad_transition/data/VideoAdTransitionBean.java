package com.xm.ark.support.functions.video_ad_transition.data;

import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 视频广告转场的参数: 广告位 id (空则不放广告) 与提示语
 */
public class VideoAdTransitionBean {
    private final String adId;
    private String tips;

    public VideoAdTransitionBean(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public SceneAdRequest getAdRequest() {
        return new SceneAdRequest(adId);
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
