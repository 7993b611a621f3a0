package com.bytedance.applog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class EventDispatcher implements EventObserver {

    public final CopyOnWriteArraySet<EventObserver> listeners =
            new CopyOnWriteArraySet<>();

    public static volatile EventDispatcher instance;

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onEvent(@NonNull String category, @NonNull String tag, String label,
                        long value, long extValue, String extra) {
        for (EventObserver listener : listeners) {
            listener.onEvent(category, tag, label, value, extValue, extra);
        }
    }

    @Override
    public void onEventV3(@NonNull String event, @Nullable JSONObject params) {
        for (EventObserver listener : listeners) {
            listener.onEventV3(event, params);
        }
    }
}
