package unnamed;

import static org.junit.Assert.assertEquals;

import com.xm.ark.statistics.cache.repository.Stat;
import com.xm.ark.statistics.cache.repository.StatDao;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class StatCacheBufferTest {
    private static final java.util.concurrent.ExecutorService DB = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** Room refuses the main thread: the test reads the cache from another one */
    static <T> T db(java.util.concurrent.Callable<T> call) throws Exception {
        return DB.submit(call).get();
    }

    static void db(Runnable run) throws Exception {
        DB.submit(run).get();
    }

    private final List<JSONObject> uploads = new CopyOnWriteArrayList<>();

    private static void awaitCount(int n) throws Exception {
        for (int i = 0; i < 100 && db(() -> StatDao.getDao().count()) != n; i++) {
            Thread.sleep(50);
        }
        assertEquals(n, (int) db(() -> StatDao.getDao().count()));
    }

    private void awaitUploads(int n) throws Exception {
        for (int i = 0; i < 100 && uploads.size() < n; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        assertEquals(n, uploads.size());
    }

    private static JSONObject json(int i) throws Exception {
        return new JSONObject().put("n", i);
    }

    @Test
    public void statsAreStoredUntilABatchIsFullOrFlushed() throws Exception {
        db(() -> StatDao.getDao().clearStats());
        StatCacheBuffer buffer = new StatCacheBuffer(uploads::add);
        for (int i = 0; i < StatCacheBuffer.BATCH_SIZE - 1; i++) {
            buffer.add("e", json(i));
        }
        awaitCount(StatCacheBuffer.BATCH_SIZE - 1);
        assertEquals(0, uploads.size());

        buffer.add("e", json(99)); // the batch is full: all of it goes up, the cache is emptied
        awaitUploads(1);
        assertEquals(StatCacheBuffer.BATCH_SIZE, uploads.get(0).getJSONArray("data").length());
        awaitCount(0);

        buffer.flush(); // nothing cached: nothing sent
        buffer.add("f", json(1));
        buffer.add("f", json(2));
        buffer.flush();
        awaitUploads(2);
        assertEquals(2, uploads.get(1).getJSONArray("data").length());
        assertEquals("f", uploads.get(1).getJSONArray("data").getJSONObject(0).getString("func"));
    }

    @Test
    public void expiredStatsAreDroppedBeforeAnUpload() throws Exception {
        db(() -> StatDao.getDao().clearStats());
        Stat old = StatJsonBuilder.buildStat("old", json(1));
        old.time = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000;
        db(() -> StatDao.getDao().insert(old));
        Stat fresh = StatJsonBuilder.buildStat("new", json(2));
        db(() -> StatDao.getDao().insert(fresh));
        new StatWorker(uploads::add, null).requestFlush();
        awaitUploads(1);
        assertEquals(1, uploads.get(0).getJSONArray("data").length());
        assertEquals("new", uploads.get(0).getJSONArray("data").getJSONObject(0).getString("func"));
        awaitCount(0);
    }
}
