package com.bytedance.applog;

public interface Marker {
}
