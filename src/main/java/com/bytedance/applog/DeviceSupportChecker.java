package com.bytedance.applog;

import android.content.Context;

/**
 * 检测设备是否支持对应的服务
 */
public interface DeviceSupportChecker {

    boolean isSupported(Context context);

    class Info {
        public String name;
    }
}
