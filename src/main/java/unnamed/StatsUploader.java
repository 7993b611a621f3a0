package unnamed;

import android.content.Context;

import com.xm.ark.statistics.cache.net.StatCacheNetController;

import org.json.JSONObject;

/**
 * SDK 统计上报: 事件先进统计缓存 (Room), 满一批或 flush 时上传
 */
public final class StatsUploader {
    private static volatile StatsUploader instance;

    private final StatCacheNetController controller;

    private StatsUploader(Context context) {
        controller = new StatCacheNetController(context.getApplicationContext());
    }

    public static StatsUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (StatsUploader.class) {
                if (instance == null) {
                    instance = new StatsUploader(context);
                }
            }
        }
        return instance;
    }

    public void track(String event, JSONObject properties) {
        controller.record(event, properties == null ? new JSONObject() : properties);
    }

    /** 直接上传一份已组装好的数据 */
    public void uploadPayload(JSONObject payload) {
        controller.upload(payload);
    }

    public void flush() {
        controller.flush();
    }
}
