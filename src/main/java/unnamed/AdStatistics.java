package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdPosResultBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.SceneUtil;

import org.json.JSONObject;

/**
 * 广告统计上报: 各阶段的统计数据转为 JSON 交给 SDK 的事件上报服务
 */
public final class AdStatistics {
    public static final String TAG = "xmscenesdk_StatisticsManager";

    private AdStatistics() {
    }

    public static String newSessionId() {
        return SceneUtil.newSessionId();
    }

    /** 由广告位配置补全统计数据 */
    public static void fillFromPosition(StatisticsAdBean bean, PositionConfigBean config) {
        if (bean == null || config == null) {
            return;
        }
        bean.setAdPosName(config.getAdPosName());
        bean.setAdPositionType(config.getAdPositionType());
        bean.setAdPositionTypeName(config.getAdPositionTypeName());
        bean.setAdModule(config.getModuleId());
        bean.setAdModuleName(config.getModuleName());
    }

    private static void track(String event, Object bean, JSONObject extra) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service == null) {
            return;
        }
        try {
            JSONObject json = bean == null ? new JSONObject() : new JSONObject(JSON.toJSONString(bean));
            if (extra != null) {
                for (java.util.Iterator<String> it = extra.keys(); it.hasNext(); ) {
                    String key = it.next();
                    json.put(key, extra.get(key));
                }
            }
            service.trackEvent(event, json);
        } catch (Exception ignored) {
        }
    }

    private static JSONObject extra(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                json.put(String.valueOf(pairs[i]), pairs[i + 1]);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    public static void reportLoad(StatisticsAdBean bean) {
        track("ad_config_result", bean, null);
    }

    public static void reportLoad(AdStatsBean bean) {
        track("ad_m_get", bean, null);
    }

    public static void reportRequest(AdStatsBean bean) {
        track("ad_m_request", bean, null);
    }

    public static void reportResult(AdStatsBean bean) {
        track("ad_m_result", bean, null);
    }

    public static void recordStart(StatisticsAdBean bean) {
        track("ad_request_start", bean, null);
    }

    public static void recordShow(String adPosId, String sessionId) {
        track("ad_show_start", null, extra("ad_pos_id", adPosId, "session_id", sessionId));
    }

    public static void recordTiming(StatisticsAdBean bean, long startTime, long requestTime, long cost) {
        track("ad_timing", bean, extra("start_time", startTime, "request_time", requestTime, "cost", cost));
    }

    public static void report(int type, String message) {
        track("ad_exception", null, extra("type", type, "message", message));
    }

    public static void report(StatisticsAdBean bean) {
        track("ad_cache_ready", bean, null);
    }

    public static void report(StatisticsAdBean bean, int type) {
        track("ad_high_price", bean, extra("type", type));
    }

    public static void report(StatisticsAdBean bean, int code, String message) {
        track("ad_source_error", bean, extra("code", code, "message", message));
    }

    public static void reportAdPosResult(AdPosResultBean bean) {
        track("ad_cache_error", bean, null);
    }

    public static void reportConfigRequest(StatisticsAdBean bean) {
        track("ad_config_request", bean, null);
    }
}
