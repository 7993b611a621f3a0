package unnamed;

import android.os.SystemClock;

import com.xm.ark.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 把统计数据组装成 JSON 后交给监听者
 */
final class StatReporter {

    private final StatListener listener;

    private final long startTime;

    StatReporter(StatListener listener) {
        this.listener = listener;
        this.startTime = SystemClock.elapsedRealtime();
    }

    void report(List<Stat> statList) {
        if (statList != null && !statList.isEmpty()) {
            JSONObject body = StatJsonBuilder.build(statList, startTime);
            if (body == null) {
                return;
            }
            listener.upload(body);
        }
    }
}
