package com.xm.ark.statistics.cache.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Room;

import com.xm.ark.adcore.core.AdSdkInitializer;

import java.util.List;

/**
 * 统计缓存表的访问, 以及缓存数据库本身
 */
@Dao
public abstract class StatDao {
    /** 缓存的统计最多保留 7 天 */
    static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private static volatile StatDatabase database;

    public static StatDatabase getDatabase() {
        if (database == null) {
            synchronized (StatDao.class) {
                if (database == null) {
                    database = Room.databaseBuilder(AdSdkInitializer.getApplication(), StatDatabase.class,
                            StatDatabase.NAME).build();
                }
            }
        }
        return database;
    }

    public static StatDao getDao() {
        return getDatabase().statDao();
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Stat stat);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<Stat> stats);

    @Query("SELECT COUNT(*) FROM stat")
    public abstract int count();

    @Query("SELECT * FROM stat ORDER BY time")
    public abstract List<Stat> queryAll();

    @Query("DELETE FROM stat WHERE sessionId IN (:ids)")
    public abstract void deleteBySessionIds(List<String> ids);

    @Query("DELETE FROM stat")
    public abstract void clearStats();

    /** 删掉过期 (超过 7 天) 的统计 */
    public void cleanUp() {
        deleteBefore(System.currentTimeMillis() - KEEP_MILLIS);
    }

    @Query("DELETE FROM stat WHERE time < :time")
    abstract void deleteBefore(long time);
}
