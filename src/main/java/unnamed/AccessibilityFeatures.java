package unnamed;

import android.os.Build;

/**
 * 无障碍自动点击是否可用 (Android 7 起)
 */
public class AccessibilityFeatures {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
