package com.meituan.android.walle;

import java.util.Map;

/**
 * 代替 meituan walle 的 ChannelInfo (未在仓库中提供): 渠道名与附加信息.
 */
public class ChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
