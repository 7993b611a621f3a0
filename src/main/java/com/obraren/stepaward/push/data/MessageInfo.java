package com.obraren.stepaward.push.data;

/**
 * 一条推送消息及其到达时间
 */
public class MessageInfo {

    private long time = System.currentTimeMillis();

    public long getTime() {
        return time;
    }
}
