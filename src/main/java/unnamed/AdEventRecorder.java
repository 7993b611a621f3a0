package unnamed;

import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdRequest;

import org.json.JSONObject;

import java.util.Map;

/**
 * 广告事件记录: 转成统计事件交给 StatsUploader
 */
public final class AdEventRecorder {
    private static volatile AdEventRecorder instance;
    private final StatsUploader uploader;

    private AdEventRecorder(Context context) {
        uploader = StatsUploader.getInstance(context);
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

    private static JSONObject json(Map<String, Object> params, Object... pairs) {
        JSONObject json = params == null ? new JSONObject() : new JSONObject(params);
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                json.put(String.valueOf(pairs[i]), pairs[i + 1]);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    public void reportAdLoad(String adType, String source, String adId, int errorCode, Map<String, Object> params) {
        uploader.track("ad_load", json(params, "ad_type", adType, "source", source, "ad_id", adId, "error_code", errorCode));
    }

    public void reportAdEvent(SceneAdRequest request, String eventType, String source, int errorCode,
                              Map<String, Object> params, Map<String, Object> ext) {
        JSONObject json = json(params, "ad_id", request == null ? null : request.getAdProductId(), "source", source,
                "error_code", errorCode, "ext", ext == null ? null : new JSONObject(ext));
        uploader.track(eventType, json);
    }

    public void reportAdCache(SceneAdRequest request, String eventType, String source, int errorCode,
                              Map<String, Object> params, Map<String, Object> ext) {
        reportAdEvent(request, eventType, source, errorCode, params, ext);
    }

    public void saveAdRecord(int type, String adId, String sourceId, String adType, String errorMessage) {
        uploader.track("ad_record", json(null, "type", type, "ad_id", adId, "source_id", sourceId,
                "ad_type", adType, "error_message", errorMessage));
    }
}
