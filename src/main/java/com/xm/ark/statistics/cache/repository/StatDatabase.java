package com.xm.ark.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * 统计缓存数据库 (Room)
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    static final String NAME = "xm_ark_stat.db";

    public abstract StatDao statDao();
}
