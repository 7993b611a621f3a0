package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.stepaward.module.main.MainActivity;
import com.xm.ark.statistics.cache.repository.Stat;
import com.xm.ark.statistics.cache.repository.StatDao;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {
    private static List<JSONObject> sessionStats() throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (Stat stat : Executors.newSingleThreadExecutor().submit(() -> StatDao.getDao().queryAll()).get()) {
            if (SessionTracker.EVENT_NAME.equals(stat.func)) {
                found.add(new JSONObject(stat.content));
            }
        }
        return found;
    }

    private static List<JSONObject> awaitSessionStats(int n) throws Exception {
        for (int i = 0; i < 100 && sessionStats().size() < n; i++) {
            Thread.sleep(50);
        }
        return sessionStats();
    }

    @Test
    public void eachLeaveOfTheMainPageReportsOneSessionShorterThanTheTimeAway() throws Exception {
        // CommonApp registers the session callbacks for MainActivity
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        for (int cycle = 1; cycle <= 2; cycle++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            page.pause();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
            List<JSONObject> stats = awaitSessionStats(cycle);
            assertEquals(cycle, stats.size());
            assertTrue(stats.get(cycle - 1).getLong("session_duration") < 300);
            page.resume();
        }
        Thread.sleep(200);
        assertEquals(2, sessionStats().size());
    }
}
