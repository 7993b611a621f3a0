package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * 解析规则文件 ({"rules": {...}, "items": [PermissionItem...]})
 */
public class RuleJsonParser {
    public PermissionGroup parse(String json) {
        try {
            return JSON.parseObject(json, PermissionGroup.class);
        } catch (Exception e) {
            ImLog.logError("RuleJsonParser", "bad rule json: " + e);
            return null;
        }
    }
}
