package com.xm.ark.deviceActivate;

import android.content.Context;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 本机记录的激活结果 (例如外部渠道写入的自然量标记), 非空时按自然量处理
 */
public class DeviceActivateManager {
    static final String SP_NAME = "xm_ark_activate";
    static final String KEY_RESULT = "activate_result";

    public interface ActivateResultCallback {
        void onResult(String result);
    }

    private static volatile DeviceActivateManager instance;

    public static DeviceActivateManager getInstance() {
        if (instance == null) {
            synchronized (DeviceActivateManager.class) {
                if (instance == null) {
                    instance = new DeviceActivateManager();
                }
            }
        }
        return instance;
    }

    public void requestActivateResult(Context context, ActivateResultCallback callback) {
        String result = new SharePrefenceUtils(context, SP_NAME).getString(KEY_RESULT);
        ThreadUtils.runInUIThread(() -> callback.onResult(result));
    }
}
