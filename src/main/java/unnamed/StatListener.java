package unnamed;

import org.json.JSONObject;

/**
 * 收到一批组装好的统计数据 (上传)
 */
public interface StatListener {
    void upload(JSONObject json);
}
