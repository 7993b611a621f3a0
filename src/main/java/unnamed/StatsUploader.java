package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK 统计事件上传: 事件先入队, flush 时整批上传到统计服务器
 */
public final class StatsUploader {
    private static volatile StatsUploader instance;
    private final Context context;
    private final List<JSONObject> queue = new ArrayList<>();

    private StatsUploader(Context context) {
        this.context = context.getApplicationContext();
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

    public synchronized void track(String event, JSONObject properties) {
        try {
            JSONObject item = new JSONObject();
            item.put("event", event);
            item.put("properties", properties == null ? new JSONObject() : properties);
            item.put("time", System.currentTimeMillis());
            queue.add(item);
        } catch (Exception ignored) {
        }
    }

    /** 上传队列中的全部事件 */
    public void flush() {
        JSONArray events;
        synchronized (this) {
            if (queue.isEmpty()) {
                return;
            }
            events = new JSONArray(queue);
            queue.clear();
        }
        try {
            uploadPayload(new JSONObject().put("events", events));
        } catch (Exception ignored) {
        }
    }

    public void uploadPayload(JSONObject payload) {
        NetRequest.requestBuilder(context)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), "scenead_stat_service", "api/stat/upload"))
                .Json(payload)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
