package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 组装一次统计上传的数据体: 数据列表与生成时间
 */
public class PayloadBuilder {
    private final JSONArray data = new JSONArray();

    public JSONObject build() {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StatJsonBuilder.KEY_DATA, data);
            payload.put(StatJsonBuilder.KEY_TIME, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return payload;
    }
}
