package unnamed;

import com.obraren.tool.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 升级流程的统计
 */
public class UpgradeTracker {

    private static final String EVENT = "app_upgrade";

    public static void track(String action) {
        trackValue(action, null);
    }

    public static void trackError(String action, String error) {
        send(action, "error", error);
    }

    public static void trackValue(String action, String value) {
        send(action, "value", value);
    }

    private static void send(String action, String key, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("action", action);
            if (value != null) {
                properties.put(key, value);
            }
        } catch (JSONException ignored) {
            // 只含字符串，不会失败
        }
        StatisticsManager.trackEvent(EVENT, properties);
    }
}
