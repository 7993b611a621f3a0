package com.bytedance.applog;

/**
 * Stands for RangersAppLog's CustomEvent (not served): a named event whose parameters buildJson() fills.
 */
public class CustomEvent {

    public final String eventName;
    public final boolean isBav;
    public String paramsJson;

    public CustomEvent(String eventName, boolean isBav, String paramsJson) {
        this.eventName = eventName;
        this.isBav = isBav;
        this.paramsJson = paramsJson;
    }

    public void buildJson() throws org.json.JSONException {
    }
}
