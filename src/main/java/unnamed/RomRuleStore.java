package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.fenberen.ringshow.accessibilitysuper.model.PermissionRuleModel;

/**
 * 读取 romconfigs/<osVersion>.json (无则 902.json) 中修复类型 romId 的规则
 */
public class RomRuleStore {
    private final int romId;
    private final int osVersion;

    public RomRuleStore(int romId, int osVersion) {
        this.romId = romId;
        this.osVersion = osVersion;
    }

    public PermissionRuleData loadRuleData() {
        String json = PermissionRuleModel.getInstance().readRuleJson(osVersion);
        if (json == null) {
            return null;
        }
        JSONObject rules = JSON.parseObject(json).getJSONObject("rules");
        if (rules == null || !rules.containsKey(String.valueOf(romId))) {
            return null;
        }
        return JSON.parseObject(rules.getJSONObject(String.valueOf(romId)).toJSONString(), PermissionRuleData.class, Feature.SupportNonPublicField);
    }
}
