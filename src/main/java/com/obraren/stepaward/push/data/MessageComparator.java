package com.obraren.stepaward.push.data;

import java.util.Comparator;

/**
 * 推送消息排序：新到的在前
 */
public class MessageComparator implements Comparator<MessageInfo> {

    @Override
    public int compare(MessageInfo a, MessageInfo b) {
        return Long.compare(b.getTime(), a.getTime());
    }
}
