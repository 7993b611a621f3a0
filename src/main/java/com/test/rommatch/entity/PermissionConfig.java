package com.test.rommatch.entity;

import java.io.Serializable;
import java.util.List;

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
}
