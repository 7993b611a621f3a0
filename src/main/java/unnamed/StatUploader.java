package unnamed;

import org.json.JSONObject;

/**
 * 统计缓存的入口: 记录一条统计, 立即上传缓存
 */
public interface StatUploader {
    void record(String func, JSONObject json);

    void flush();
}
