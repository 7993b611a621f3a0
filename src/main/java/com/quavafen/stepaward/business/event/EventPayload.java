package com.quavafen.stepaward.business.event;

import org.json.JSONObject;

/**
 * Holds a tag string and a JSON object through setters only; both fields stay null until they are
 * set.
 */
public class EventPayload {
    private String tag;
    private JSONObject json;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
