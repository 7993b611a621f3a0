package com.xm.ark.common;

import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.statistics.AdStatsReporter;

import org.json.JSONObject;

import unnamed.SessionTracker;

/**
 * 上报一次会话统计: 本次会话时长 (秒) 与当天次数
 */
public class SessionReporter implements Runnable {
    static final String KEY_DURATION = "session_duration";
    static final String KEY_COUNT = "session_count";

    private final long elapsedMillis;
    private final int dailyCount;

    public SessionReporter(long elapsedMillis, int dailyCount) {
        this.elapsedMillis = elapsedMillis;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        try {
            JSONObject params = new JSONObject();
            params.put(KEY_DURATION, elapsedMillis / 1000L);
            params.put(KEY_COUNT, dailyCount);
            AdStatsReporter.getInstance(AdSdkInitializer.getApplication()).trackOrQueue(SessionTracker.EVENT_NAME, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
