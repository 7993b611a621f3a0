package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xm.ark.statistics.cache.repository.Stat;
import com.xm.ark.statistics.cache.repository.StatDao;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {
    public static class MainPage extends Activity {
    }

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
    public void leavingTheTrackedPageReportsTheSessionAfterTheTimerDelay() throws Exception {
        SessionLifecycleCallbacks.register(RuntimeEnvironment.getApplication(), MainPage.class.getCanonicalName());
        ActivityController<MainPage> page = Robolectric.buildActivity(MainPage.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(0, sessionStats().size()); // the timer waits while the page is shown

        page.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        List<JSONObject> stats = awaitSessionStats(1);
        assertEquals(1, stats.size());
        assertEquals(1, stats.get(0).getInt("session_count"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180)); // then every 180 s
        assertEquals(2, awaitSessionStats(2).size());
    }
}
