package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.SessionReporter;
import com.obraren.step_obraren.StringCipher;

import java.util.Calendar;

public class SessionTracker {

    // 监听的Activity名，对应需要统计页面
    private final String targetActivityName;

    // 用于控制事件上报的计时器
    private CountdownTimer timer;

    // 不参与统计的页面名关键字
    public static final String[] EXCLUDED_ACTIVITY_KEYWORDS = {};

    // 会话开始时间
    private long sessionStartMillis;

    // 已统计的会话时间
    private long elapsedMillis;

    // 当天已统计的次数及对应的日期
    private int dailyCount;
    private int dayOfYear;

    // 为真时，下次重置会话将开始时间清零
    private boolean resumePending;

    private SharePrefenceUtils prefs;

    public static final String TAG = StringCipher.decrypt("8B9/mVcS+KeLBkeHHRPQGw==");
    public static final String EVENT_NAME = StringCipher.decrypt("cgLUF8C8soKbjy+cruZEew==");
    public static final String EVENT_DESCRIPTION = StringCipher.decrypt("Piad+2iCzCSiqFGQIv7T/+AGRxJM4ysQpBZbroSaHTI=");

    private final Runnable uiRunnable = this::onTimerTick;

    public SessionTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        this.sessionStartMillis = 0L;
        this.elapsedMillis = 0L;
        this.resumePending = false;

        loadDailyState();
    }

    private boolean isTimerRunning() {
        return timer != null;
    }

    private void saveCounters() {
        prefs.putInt(StringCipher.decrypt("6Hsgmass8a8uVkhwNsg49JKm2eJR53OQhDjLuymRUro="), dailyCount);
        prefs.putInt(StringCipher.decrypt("6Hsgmass8a8uVkhwNsg49On6ODNApMKVUQcCiuj2PDU="), dayOfYear);
    }

    private void reportSession() {
        elapsedMillis = computeElapsedMillis();
        updateDailyCount(false);
        saveCounters();
        CommonCachedExecutors.runInThread(new SessionReporter(elapsedMillis, dailyCount));
    }

    private boolean isTargetActivity(Activity activity) {
        String canonicalName = activity.getClass().getCanonicalName();
        return canonicalName.equals(targetActivityName);
    }

    // 重置会话状态
    private void resetSession() {
        if (resumePending) {
            resumePending = false;
            sessionStartMillis = 0L;
        } else {
            sessionStartMillis = System.currentTimeMillis();
        }
        elapsedMillis = 0L;
    }

    private int getElapsedSeconds() {
        return (int) (elapsedMillis / 1000L);
    }

    private long computeElapsedMillis() {
        return System.currentTimeMillis() - sessionStartMillis;
    }

    private void onTimerTick() {
        StringCipher.decrypt("bfQ0DOxpupFlofiqJxD85TZNhW5jvVN8NFpbC03LgqQbIsGuhkGBrTYfpPwBsXoAbSV18FJASZiZZrVq7weclA==");
        resetSession();
    }

    private boolean isExcluded(String activityName) {
        for (String keyword : EXCLUDED_ACTIVITY_KEYWORDS) {
            if (activityName.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private void updateDailyCount(boolean increment) {
        int currentYearDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == currentYearDay) {
            if (increment) {
                dailyCount += 1;
            }
        } else {
            dailyCount = 1;
            dayOfYear = currentYearDay;
        }
    }

    private void loadDailyState() {
        prefs = new SharePrefenceUtils(AdSdkInitializer.getApplication(), StringCipher.decrypt("PSJcZazuTXdQ36xD1CEn2M2zWWfHenwxCrsf2vrGeGo="));
        dailyCount = prefs.getInt(StringCipher.decrypt("6Hsgmass8a8uVkhwNsg49JKm2eJR53OQhDjLuymRUro="));
        dayOfYear = prefs.getInt(StringCipher.decrypt("6Hsgmass8a8uVkhwNsg49On6ODNApMKVUQcCiuj2PDU="));

        int currentYearDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != currentYearDay) {
            dailyCount = 0;
            dayOfYear = currentYearDay;
        }
    }

    // 页面状态变化
    public void onPageStatus(Activity activity, int state) {
        if (timer == null && isTargetActivity(activity)) {
            timer = new CountdownTimer();
            timer.start(new TimerCallback(), 60000L, 180000L);
            String mergedMessage = StringCipher.decrypt("vgSJ0mYkVZNsc3VY+PLuY2MA98VMDHoGvSYBuJElVRw=");
        }

        if (isTimerRunning()) {
            String mergedMessage = StringCipher.decrypt("hzcepMoagQbPKbF+lSh0dhoISRPVw2NR/NOlh3miu3k=");

            if (sessionStartMillis != 0L) {
                elapsedMillis = computeElapsedMillis();
                int seconds = getElapsedSeconds();
                String message = StringCipher.decrypt("ugOiboO0DxBjJRns7mDKgi+qwkHyD6AQxa1/Ju+Illxhn78tZhWThTIPHOLmhOQw") + seconds + StringCipher.decrypt("xawVkWhcvmRr6Yu6QG/uOw==");
            } else {
                String className = activity.getClass().getSimpleName();
                if (!isExcluded(className)) {
                    sessionStartMillis = System.currentTimeMillis();
                    if (timer != null) {
                        timer.cancel();
                    }
                    String message =  StringCipher.decrypt("u8GrBrX7rLBOeRU4ME4S9w==");
                } else {
                    String message = StringCipher.decrypt("LQXxzMIbzikZZbokybvexlT5IHbAagJ8/m701gznrIIbVZn90OgaZHbjATRWtkf0") + className;
                }
            }
        }
    }

    // 目标页面打开时计数
    public void onPageOpened(Activity activity) {
        if (!isTargetActivity(activity)) {
            return;
        }
        updateDailyCount(true);
        saveCounters();
    }

    // 页面状态切换
    public void onPageStateChanged(Activity activity, int state) {
        if (!isTimerRunning()) {
            return;
        }

        elapsedMillis = computeElapsedMillis();

        if (state == 0) {
            String className = activity.getClass().getSimpleName();
            if (isExcluded(className)) {
                String message = StringCipher.decrypt("DhiogujFBd0BPs9QqrCvYfxkXmp/EMIxp+5DGqY/McF7uhpw+Oi6dPbPBPaynDrUV+EUh/6sQ5UH5CN91gqNPg==") + activity.getClass().getSimpleName();
                return;
            }
            String message =  StringCipher.decrypt("xCbJpEgyJRhiF9XaiNJ5WxsC7SwnoOo8z20dnfDX7CNGP7utzePLsiBC7C3eWV0zxBosjTXwCx5kJV3FsfdxHUKJidFFFJb9h2ukkuVHM/E=");

            resumePending = true;
            timer.resume();
        }

        int seconds = getElapsedSeconds();
        String message = StringCipher.decrypt("wSk+PBnGxbfe+AtjYHJXUw==") + seconds + StringCipher.decrypt("xawVkWhcvmRr6Yu6QG/uOw==");
    }

    private class TimerCallback implements Runnable {
        @Override
        public void run() {
            if (sessionStartMillis != 0L) {
                reportSession();
            }
            ThreadUtils.runInUIThread(uiRunnable);
        }
    }
}
