package com.xm.ark.base.common.ad;

/**
 * 广告场景路径: 活动入口与来源
 */
public class SceneAdPath {
    private String activityEntrance;
    private String activitySource;

    public SceneAdPath() {
    }

    public SceneAdPath(SceneAdPath other) {
        if (other != null) {
            this.activityEntrance = other.activityEntrance;
            this.activitySource = other.activitySource;
        }
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public void setActivityEntrance(String activityEntrance) {
        this.activityEntrance = activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }

    public void setActivitySource(String activitySource) {
        this.activitySource = activitySource;
    }
}
