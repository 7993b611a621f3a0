package unnamed;

import android.content.Context;

import com.fenberen.ringshow.accessibilitysuper.model.AccessibilityInternalSetting;

/**
 * 当前生效的无障碍修复设置
 */
public class PermissionManager {
    private static PermissionManager instance;
    private AccessibilityInternalSetting setting;

    public static synchronized PermissionManager getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public void applySetting(AccessibilityInternalSetting setting) {
        this.setting = setting;
    }

    public AccessibilityInternalSetting getSetting() {
        return setting;
    }
}
