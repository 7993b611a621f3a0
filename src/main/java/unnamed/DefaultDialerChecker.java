package unnamed;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.text.TextUtils;

/**
 * 判断当前应用时候也默认电话程序
 */
public class DefaultDialerChecker {

    public static boolean isDefaultDialer(Context context) {
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (telecomManager == null) return false;
            ImLog.info("isDefaultDialerPackage " + telecomManager.getDefaultDialerPackage());
            return TextUtils.equals(context.getPackageName(), telecomManager.getDefaultDialerPackage());
        }
        return false;
    }
}
