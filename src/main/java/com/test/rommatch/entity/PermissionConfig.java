package com.test.rommatch.entity;

import java.io.Serializable;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionConfig implements Serializable {
    private List<MatchItem> match_items;
    private int version;

    public List<MatchItem> getMatch_items() {
        return match_items;
    }

    public int getVersion() {
        return version;
    }

    public void setMatch_items(List<MatchItem> match_items) {
        this.match_items = match_items;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /** 取第一个匹配本机的配置项: 已勾选列表与全部列表 */
    public Map<String, List<Integer>> getPermissionConfig(HashMap<String, List<Integer>> result) {
        if (match_items != null) {
            for (MatchItem item : match_items) {
                if (item.matches()) {
                    result.put(StringCipher.decrypt("8oK2q71ultIy35V/gU5mTg=="), item.getPermissions());
                    result.put(StringCipher.decrypt("7wM0ZaXCxoVd5n+MmFjsEQ=="), item.getAllpermissions());
                    break;
                }
            }
        }
        return result;
    }
}
