package com.xm.ark.adcore.ad.loader;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.base.utils.TimeCompat;
import com.obraren.step_obraren.StringCipher;

import java.util.concurrent.ConcurrentHashMap;

public class AdCountManager {

    private AdConfigCache.SourceShowCounts sourceDayStats;
    private AdConfigCache.TypeShowCounts dayStats;
    private AdConfigCache.PositionShowCounts dayCountCache = null;

    private AdCountManager() {
    }

    public static AdCountManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final AdCountManager INSTANCE = new AdCountManager();
    }

    private AdConfigCache.SourceShowCounts getSourceDayStats() {
        if (sourceDayStats == null) {
            sourceDayStats = AdConfigCache.getSourceShowCounts();
        }
        long creationTime = sourceDayStats.creationTime;
        boolean isSameDay = TimeCompat.isSameDay(System.currentTimeMillis(), creationTime);
        if (!isSameDay) {
            sourceDayStats.creationTime = System.currentTimeMillis();
            sourceDayStats.todaySourceShowCounts = new ConcurrentHashMap<>();
            StringCipher.decrypt("30xTTT6JoOxLUojEGN6uzgw3ItYyr9wWYBZAlft8Ri0=");
            StringCipher.decrypt("NZ7YQa08pmLzDDmJaE8bvj6HioZlXCZCZ15zODRwQWdc5bFNUvZA0n24/r+zhuuXho7HvajLL1/53pDbiZxmAiPWXVcP0CHFT72ax88MnPc=");
        }
        return sourceDayStats;
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getDayCountMap() {
        if (dayCountCache == null) {
            dayCountCache = AdConfigCache.getPositionShowCounts();
        }
        long creationTime = dayCountCache.creationTime;
        boolean isSameDay = TimeCompat.isSameDay(System.currentTimeMillis(), creationTime);
        if (!isSameDay) {
            dayCountCache.creationTime = System.currentTimeMillis();
            dayCountCache.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
            StringCipher.decrypt("30xTTT6JoOxLUojEGN6uzgw3ItYyr9wWYBZAlft8Ri0=");
            StringCipher.decrypt("NZ7YQa08pmLzDDmJaE8bvlb1I/LDZ6yvekefMIYLzk58QFvPVtZPhl6Nz9ZUIE3tkDT80rX+/zvey7R9ZQ+8Juh7Oe/41MNLeOaiihtawRQ=");
        }
        if (dayCountCache.adPositionCurrentShowCounts == null) {
            dayCountCache.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        return dayCountCache.adPositionCurrentShowCounts;
    }

    private AdConfigCache.TypeShowCounts getDayStats() {
        if (dayStats == null) {
            dayStats = AdConfigCache.getTypeShowCounts();
        }
        long creationTime = dayStats.creationTime;
        boolean isSameDay = TimeCompat.isSameDay(System.currentTimeMillis(), creationTime);
        if (!isSameDay) {
            dayStats.creationTime = System.currentTimeMillis();
            dayStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            dayStats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            StringCipher.decrypt("30xTTT6JoOxLUojEGN6uzgw3ItYyr9wWYBZAlft8Ri0=");
            StringCipher.decrypt("NZ7YQa08pmLzDDmJaE8bvkO8cRBfP43X9vczDI5cjyOcOZAnQ7VIjEN5dxFcVwkALEzLZgiEeIN4ZsCj03Ey+YNWN8sy1uXZMD9L60mFQJ0=");
        }
        return dayStats;
    }

    public int getDayCount(String key) {
        ConcurrentHashMap<String, Integer> dayCountMap = getDayCountMap();
        if (!dayCountMap.isEmpty()) {
            if (dayCountMap.containsKey(key)) {
                Integer integer = dayCountMap.get(key);
                if (integer != null) {
                    return integer;
                }
            }
        }
        return 0;
    }

    public int getPositionShowCount(int adPositionType) {
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = getDayStats().todayTypeShowCounts;
        if (!todayTypeShowCounts.isEmpty()) {
            if (todayTypeShowCounts.containsKey(adPositionType)) {
                Integer integer = todayTypeShowCounts.get(adPositionType);
                if (integer != null) {
                    return integer;
                }
            }
        }
        return 0;
    }

    /**
     * 广告位累计展示次数，不随日期变化清零；
     *
     * @param adPositionType 广告位类型
     */
    public int getPositionLoadCount(int adPositionType) {
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = getDayStats().totalTypeShowCounts;
        if (!totalTypeShowCounts.isEmpty()) {
            if (totalTypeShowCounts.containsKey(adPositionType)) {
                Integer integer = totalTypeShowCounts.get(adPositionType);
                if (integer != null) {
                    return integer;
                }
            }
        }
        return 0;
    }

    public void increaseDayCount(String key) {
        if (key == null) {
            return;
        }

        ConcurrentHashMap<String, Integer> dayCountMap = getDayCountMap();
        int dayCount = 1;

        if (!dayCountMap.isEmpty()) {
            if (dayCountMap.containsKey(key)) {
                Integer integer = dayCountMap.get(key);
                if (integer != null) {
                    dayCount = integer + 1;
                }
            }
        }
        dayCountMap.put(key, dayCount);
        StringCipher.decrypt("30xTTT6JoOxLUojEGN6uzgw3ItYyr9wWYBZAlft8Ri0=");
        String dayCountMsg = key + StringCipher.decrypt("a4I6HnEWL3lQl5ayB1M7Mqx0AqD/aqEmVi15ho+cKJM=") + dayCount;
        AdConfigCache.savePositionShowCountsAsync(dayCountCache);
    }

    public void recordShow(AdLoader adLoader) {
        int adPositionType = adLoader.getPositionType();
        AdConfigCache.TypeShowCounts dayStats = getDayStats();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = dayStats.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi = dayStats.todayTypeShowCountsExcludeBingomobi;
        int currentTypeShowCount = 1;
        int currentTypeShowCountExcludeBingomobi = 1;

        if (!todayTypeShowCounts.isEmpty()) {
            if (todayTypeShowCounts.containsKey(adPositionType)) {
                Integer integer = todayTypeShowCounts.get(adPositionType);
                if (integer != null) {
                    currentTypeShowCount = integer + 1;
                }
            }
        }
        todayTypeShowCounts.put(adPositionType, currentTypeShowCount);

        if (!StringCipher.decrypt("0+k0wuqGDMzrqgghrkt1lg==").equals(adLoader.getSource().getSourceType())) {
            if (!todayTypeShowCountsExcludeBingomobi.isEmpty()) {
                if (todayTypeShowCountsExcludeBingomobi.containsKey(adPositionType)) {
                    Integer integer = todayTypeShowCountsExcludeBingomobi.get(adPositionType);
                    if (integer != null) {
                        currentTypeShowCountExcludeBingomobi = integer + 1;
                    }
                }
            }
            todayTypeShowCountsExcludeBingomobi.put(adPositionType, currentTypeShowCountExcludeBingomobi);
        }

        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = dayStats.totalTypeShowCounts;
        int totalShowCount = 1;

        if (!totalTypeShowCounts.isEmpty()) {
            if (totalTypeShowCounts.containsKey(adPositionType)) {
                Integer integer = totalTypeShowCounts.get(adPositionType);
                if (integer != null) {
                    totalShowCount = integer + 1;
                }
            }
        }
        totalTypeShowCounts.put(adPositionType, totalShowCount);
        StringCipher.decrypt("30xTTT6JoOxLUojEGN6uzgw3ItYyr9wWYBZAlft8Ri0=");
        String todayCountMsg = StringCipher.decrypt("P2Ivd92KAy5D+OhthtAcgg==") + adPositionType + StringCipher.decrypt("XbvRHxVKbC/EVdD3pWajc9dOos4HmOIunXtK97cpO/M=") + currentTypeShowCount;
        StringCipher.decrypt("30xTTT6JoOxLUojEGN6uzgw3ItYyr9wWYBZAlft8Ri0=");
        String totalCountMsg = StringCipher.decrypt("P2Ivd92KAy5D+OhthtAcgg==") + adPositionType + StringCipher.decrypt("07H9rq8f8xUH6HsSzI06ZBox9rUMLFOKFFHTw1CWIGc=") + totalShowCount;
        AdConfigCache.saveTypeShowCountsAsync(dayStats);

        AdSource source = adLoader.getSource();
        if (source != null) {
            String sourceType = source.getSourceType();

            AdConfigCache.SourceShowCounts sourceDayStats = getSourceDayStats();
            ConcurrentHashMap<String, Integer> todaySourceShowCounts = sourceDayStats.todaySourceShowCounts;
            int currentSourceShowCount = 1;
            int totalSourceShowCount = 1;

            if (!todaySourceShowCounts.isEmpty()) {
                if (todaySourceShowCounts.containsKey(sourceType)) {
                    Integer integer = todaySourceShowCounts.get(sourceType);
                    if (integer != null) {
                        currentSourceShowCount = integer + 1;
                    }
                }
                if (todaySourceShowCounts.containsKey(StringCipher.decrypt("i/28TILZplLq9+MztzoeGw=="))) {
                    Integer integer = todaySourceShowCounts.get(StringCipher.decrypt("i/28TILZplLq9+MztzoeGw=="));
                    if (integer != null) {
                        totalSourceShowCount = integer + 1;
                    }
                }
            }
            todaySourceShowCounts.put(StringCipher.decrypt("i/28TILZplLq9+MztzoeGw=="), totalSourceShowCount);
            todaySourceShowCounts.put(sourceType, currentSourceShowCount);
            StringCipher.decrypt("30xTTT6JoOxLUojEGN6uzgw3ItYyr9wWYBZAlft8Ri0=");
            String totalSourceMsg = StringCipher.decrypt("phiVofhkLB73kTnxuipua4FRAwoCI3ubBAGZrV5KcOn4Aa+zgr6xaSVVGPnnbOptaUBJBfYFYFOl9YGwH1eEYQ==") + totalSourceShowCount;
            StringCipher.decrypt("30xTTT6JoOxLUojEGN6uzgw3ItYyr9wWYBZAlft8Ri0=");
            String sourceCountMsg = StringCipher.decrypt("0jW71eKZSVkSCg48yo23Kw==") + sourceType + StringCipher.decrypt("XbvRHxVKbC/EVdD3pWajc9dOos4HmOIunXtK97cpO/M=") + currentSourceShowCount;
            AdConfigCache.saveSourceShowCountsAsync(sourceDayStats);
        }
    }
}
