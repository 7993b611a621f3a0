package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import com.xm.ark.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 统计缓存的 JSON 组装与解析, 以及缓存工作线程
 */
final class StatJsonBuilder {
    static final String TAG = "StatCache";
    static final String KEY_DATA = "data";
    static final String KEY_TIME = "time";
    static final String KEY_ID = "id";
    static final String KEY_FUNC = "func";
    static final String KEY_CONTENT = "content";
    static final String KEY_ELAPSED = "elapsed";

    private StatJsonBuilder() {
    }

    static Handler createHandler(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    static void log(String message) {
        Log.d(TAG, message);
    }

    static Stat buildStat(String func, JSONObject json) {
        Stat stat = new Stat();
        stat.sessionId = UUID.randomUUID().toString();
        stat.func = func;
        stat.content = json == null ? null : json.toString();
        stat.time = System.currentTimeMillis();
        return stat;
    }

    /** 一批统计的上传数据: data 列表与缓存运行时长 */
    static JSONObject build(List<Stat> stats, long startTime) {
        try {
            JSONArray data = new JSONArray();
            for (Stat stat : stats) {
                JSONObject item = new JSONObject();
                item.put(KEY_ID, stat.sessionId);
                item.put(KEY_FUNC, stat.func);
                item.put(KEY_CONTENT, stat.content == null ? new JSONObject() : new JSONObject(stat.content));
                item.put(KEY_TIME, stat.time);
                data.put(item);
            }
            JSONObject body = new JSONObject();
            body.put(KEY_DATA, data);
            body.put(KEY_ELAPSED, SystemClock.elapsedRealtime() - startTime);
            return body;
        } catch (Exception e) {
            log(e.toString());
            return null;
        }
    }

    /** build 的逆过程: 从上传数据取回统计 */
    static List<Stat> parseParams(JSONObject body) {
        List<Stat> stats = new ArrayList<>();
        JSONArray data = body == null ? null : body.optJSONArray(KEY_DATA);
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null) {
                continue;
            }
            Stat stat = buildStat(item.optString(KEY_FUNC), item.optJSONObject(KEY_CONTENT));
            stat.sessionId = item.optString(KEY_ID, stat.sessionId);
            stat.time = item.optLong(KEY_TIME, stat.time);
            stats.add(stat);
        }
        return stats;
    }
}
