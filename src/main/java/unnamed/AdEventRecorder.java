package unnamed;

import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdRequest;

import org.json.JSONObject;

import java.util.Map;

/**
 * 广告加载/展示/缓存事件与广告记录的统计, 经 StatsUploader 进统计缓存
 */
public final class AdEventRecorder {
    static final String EVENT_AD_LOAD = "ad_load";
    static final String EVENT_AD_CACHE = "ad_cache";
    static final String EVENT_AD_RECORD = "ad_record";

    private static volatile AdEventRecorder instance;
    private final Context context;

    private AdEventRecorder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdEventRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventRecorder.class) {
                if (instance == null) {
                    instance = new AdEventRecorder(context);
                }
            }
        }
        return instance;
    }

    public void reportAdLoad(String adType, String source, String adId, int errorCode, Map<String, Object> params) {
        JSONObject json = toJson(params);
        put(json, "ad_type", adType);
        put(json, "ad_source", source);
        put(json, "ad_id", adId);
        put(json, "error_code", errorCode);
        StatsUploader.getInstance(context).track(EVENT_AD_LOAD, json);
    }

    public void reportAdEvent(SceneAdRequest request, String eventType, String source, int errorCode,
                              Map<String, Object> params, Map<String, Object> extOtherParam) {
        StatsUploader.getInstance(context).track(eventType, adJson(request, source, errorCode, params, extOtherParam));
    }

    public void reportAdCache(SceneAdRequest request, String eventType, String source, int errorCode,
                              Map<String, Object> params, Map<String, Object> extOtherParam) {
        JSONObject json = adJson(request, source, errorCode, params, extOtherParam);
        put(json, "cache_event", eventType);
        StatsUploader.getInstance(context).track(EVENT_AD_CACHE, json);
    }

    public void saveAdRecord(int type, String adId, String sourceId, String adType, String errorMessage) {
        JSONObject json = new JSONObject();
        put(json, "record_type", type);
        put(json, "ad_id", adId);
        put(json, "source_id", sourceId);
        put(json, "ad_type", adType);
        put(json, "error_msg", errorMessage);
        StatsUploader.getInstance(context).track(EVENT_AD_RECORD, json);
    }

    private static JSONObject adJson(SceneAdRequest request, String source, int errorCode,
                                     Map<String, Object> params, Map<String, Object> ext) {
        JSONObject json = toJson(params);
        if (ext != null) {
            for (Map.Entry<String, Object> e : ext.entrySet()) {
                put(json, e.getKey(), e.getValue());
            }
        }
        if (request != null) {
            put(json, "ad_product_id", request.getAdProductId());
            if (request.getAdPath() != null) {
                put(json, "activity_entrance", request.getAdPath().getActivityEntrance());
                put(json, "activity_source", request.getAdPath().getActivitySource());
            }
        }
        put(json, "ad_source", source);
        put(json, "error_code", errorCode);
        return json;
    }

    private static JSONObject toJson(Map<String, Object> params) {
        return params == null ? new JSONObject() : new JSONObject(params);
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }
}
