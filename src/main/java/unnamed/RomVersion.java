package unnamed;

import android.os.Build;

/**
 * ColorOS 版本: Android 10 起为新版权限页
 */
public class RomVersion {
    public static boolean isNewVersion() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
