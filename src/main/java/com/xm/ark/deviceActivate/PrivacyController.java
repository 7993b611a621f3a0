package com.xm.ark.deviceActivate;

import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * 隐私模式: 开启时未同意隐私前只走预判接口; 判定为非自然量后可关闭
 */
public class PrivacyController {
    static final String SP_NAME = "xm_ark_privacy";
    static final String KEY_ACTIVE = "privacy_active";

    private static volatile PrivacyController instance;
    private boolean privacyActive;

    private PrivacyController() {
        privacyActive = prefs().getBoolean(KEY_ACTIVE, false);
    }

    public static PrivacyController getInstance() {
        if (instance == null) {
            synchronized (PrivacyController.class) {
                if (instance == null) {
                    instance = new PrivacyController();
                }
            }
        }
        return instance;
    }

    private static SharePrefenceUtils prefs() {
        return new SharePrefenceUtils(AdSdkInitializer.getApplication(), SP_NAME);
    }

    public boolean isPrivacyActive() {
        return privacyActive;
    }

    /** 隐私模式还需按预判结果检查 */
    public boolean isPrivacyCheckNeeded() {
        return privacyActive;
    }

    public void setPrivacyActive(boolean active, boolean persist) {
        privacyActive = active;
        if (persist) {
            prefs().putBoolean(KEY_ACTIVE, active);
        }
    }
}
