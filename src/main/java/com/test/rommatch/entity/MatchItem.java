package com.test.rommatch.entity;

import java.io.Serializable;
import java.util.List;

public class MatchItem implements Serializable {
    private List<Integer> allpermissions;
    private List<FeatureItem> feature_items;
    private int match_id;
    private List<Integer> permissions;

    public List<Integer> getAllpermissions() {
        return allpermissions;
    }

    public List<FeatureItem> getFeature_items() {
        return feature_items;
    }

    public int getMatch_id() {
        return match_id;
    }

    public List<Integer> getPermissions() {
        return permissions;
    }

    public void setAllpermissions(List<Integer> allpermissions) {
        this.allpermissions = allpermissions;
    }

    public void setFeature_items(List<FeatureItem> feature_items) {
        this.feature_items = feature_items;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public void setPermissions(List<Integer> permissions) {
        this.permissions = permissions;
    }

    /** 所有特征都符合本机时匹配 */
    public boolean matches() {
        if (feature_items != null) {
            for (FeatureItem feature : feature_items) {
                if (!feature.matches()) {
                    return false;
                }
            }
        }
        return true;
    }
}
