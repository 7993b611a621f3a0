package com.fenberen.ringshow.accessibilitysuper.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionItem;

/**
 * 本机匹配到的修复设置: 修复类型与要处理的权限项
 */
public class AccessibilityInternalSetting {
    private List<PermissionItem> matchedItems = new ArrayList<>();
    private int settingsCode;

    public void setMatchedItems(List<PermissionItem> matchedItems) {
        this.matchedItems = matchedItems;
    }

    public List<PermissionItem> getMatchedItems() {
        return matchedItems;
    }

    public void setSettingsCode(int settingsCode) {
        this.settingsCode = settingsCode;
    }

    public int getValue() {
        return settingsCode;
    }
}
