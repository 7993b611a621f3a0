package unnamed;

import org.json.JSONObject;

/**
 * 统计上传请求体
 */
public class PayloadBuilder {
    private final JSONObject payload = new JSONObject();

    public JSONObject build() {
        return payload;
    }
}
