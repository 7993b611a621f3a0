package unnamed;

import android.content.Context;

import com.test.rommatch.util.RomPermissionHelper;

/**
 * 需要保留“后台弹出界面”(id 100) 的机型 (vivo / ColorOS)
 */
public class DeviceFilter {
    public static boolean isExcluded(Context context) {
        return RomPermissionHelper.isBackgroundPopupSupported();
    }
}
