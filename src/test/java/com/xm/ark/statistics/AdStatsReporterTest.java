package com.xm.ark.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.statistics.cache.repository.StatDao;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatsUploader;

@RunWith(RobolectricTestRunner.class)
public class AdStatsReporterTest {
    private static final java.util.concurrent.ExecutorService DB = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** Room refuses the main thread: the test reads the cache from another one */
    static <T> T db(java.util.concurrent.Callable<T> call) throws Exception {
        return DB.submit(call).get();
    }

    static void db(Runnable run) throws Exception {
        DB.submit(run).get();
    }

    static final List<String> thirdPartyEvents = new ArrayList<>();

    public static class RecordingStatistics implements IThirdPartyStatistics {
        @Override
        public void execUpload(Context context, String eventName, JSONObject properties) {
            thirdPartyEvents.add(eventName + "|" + properties.optString(StringCipher.decrypt("Xv868EdqX17jzh3IOx+yZQ==")));
        }
    }

    @After
    public void tearDown() {
        AdSdkInitializer.getSceneParams().setDisableAndroidId(false);
    }

    /** the stat items of one event the server got */
    static List<JSONObject> items(StatServer server, String func) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = server.statItems();
        for (int i = 0; i < all.length(); i++) {
            if (func.equals(all.getJSONObject(i).optString("func"))) {
                found.add(all.getJSONObject(i));
            }
        }
        return found;
    }

    /** flushes the stat cache until the server has n items of the event */
    static List<JSONObject> awaitItems(StatServer server, String func, int n) throws Exception {
        for (int i = 0; i < 100 && items(server, func).size() < n; i++) {
            StatsUploader.getInstance(RuntimeEnvironment.getApplication()).flush();
            Thread.sleep(100);
        }
        return items(server, func);
    }

    static int cached(String func) throws Exception {
        int n = 0;
        for (com.xm.ark.statistics.cache.repository.Stat stat : db(() -> StatDao.getDao().queryAll())) {
            n += func.equals(stat.func) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void trackedEventGoesThroughTheStatCacheToTheServer() throws Exception {
        try (StatServer server = new StatServer()) {
            AdStatsReporter.getInstance(RuntimeEnvironment.getApplication()).trackKeyValue("widget", "added");
            String func = StringCipher.decrypt("2LMIysIPcqgaa1d8lqXMkw==");
            List<JSONObject> items = awaitItems(server, func, 1);
            assertEquals(1, items.size());
            assertEquals("added", items.get(0).getJSONObject("content").getString(StringCipher.decrypt("0mmvL3TE77PH9wFV8PsnDw==")));
            assertTrue(server.bodies.stream().anyMatch(body -> body.has("phead")));
            assertEquals(0, cached(func));
        }
    }

    @Test
    public void eventsHeldWhileAndroidIdIsDisabledAreSentByFlush2() throws Exception {
        try (StatServer server = new StatServer()) {
            AdStatsReporter reporter = AdStatsReporter.getInstance(RuntimeEnvironment.getApplication());
            AdSdkInitializer.getSceneParams().setDisableAndroidId(true);
            reporter.trackSingle("a");
            reporter.trackSingle("b");
            String func = StringCipher.decrypt("2OeeQ4rycSqrMLCz8VsiCA==");
            reporter.flush2(false); // still disabled: stays queued (was a ConcurrentModificationException)
            Thread.sleep(300);
            assertEquals(0, cached(func));
            assertEquals(0, items(server, func).size());

            AdSdkInitializer.getSceneParams().setDisableAndroidId(false);
            reporter.flush2(true); // force: does nothing
            reporter.flush2(false);
            assertEquals(2, awaitItems(server, func, 2).size());
            reporter.flush2(false); // queue was emptied: nothing sent twice
            Thread.sleep(500);
            assertEquals(2, items(server, func).size());
        }
    }

    @Test
    public void uploadEventReachesTheThirdPartyStatisticsTheParamsName() {
        AdSdkInitializer.getSceneParams().setThirdPartyStatisticsClass(RecordingStatistics.class);
        AdStatsReporter.getInstance(RuntimeEnvironment.getApplication()).uploadEvent("sign");
        assertEquals("[" + StringCipher.decrypt("/eA73IMUZY3iIWvgKHoTOg==") + "|sign]", thirdPartyEvents.toString());
    }
}
