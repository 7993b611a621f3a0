package com.bytedance.applog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventObserver {
    void onEvent(@NonNull String category, @NonNull String label, String tag,
                 long value, long extValue, String extraParams);
    void onEventV3(@NonNull String event, @Nullable JSONObject params);
}
