package com.xm.ark.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一条缓存的统计: 事件名 (func), 数据 (JSON 文本) 与记录时间
 */
@Entity(tableName = "stat")
public class Stat {
    @PrimaryKey
    @NonNull
    public String sessionId = "";

    public String func;

    public String content;

    public long time;

    @NonNull
    @Override
    public String toString() {
        return func + ":" + content;
    }
}
