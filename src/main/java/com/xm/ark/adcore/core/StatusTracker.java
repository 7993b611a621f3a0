package com.xm.ark.adcore.core;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * 设备激活后服务器下发的用户状态, 持久化保存
 */
public class StatusTracker {
    private static final StatusTracker INSTANCE = new StatusTracker();
    private static final String SP_NAME = "scenesdk_status";
    private static final String KEY_STATUS = "status";
    private int status = -1;

    public static StatusTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void updateStatus(int status) {
        this.status = status;
        new SharePrefenceUtils(AdSdkInitializer.getApplication(), SP_NAME).putInt(KEY_STATUS, status);
    }
}
