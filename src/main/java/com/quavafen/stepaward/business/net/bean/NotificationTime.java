package com.quavafen.stepaward.business.net.bean;

/**
 * 通知栏提醒间隔 (毫秒)
 */
public class NotificationTime {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
