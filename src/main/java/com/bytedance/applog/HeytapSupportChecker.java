package com.bytedance.applog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class HeytapSupportChecker implements DeviceSupportChecker {

    public final DeviceSupportChecker fallback;

    public HeytapSupportChecker(DeviceSupportChecker fallback) {
        this.fallback = fallback;
    }

    public LazyValue<Boolean> heytapCheck = new LazyValue<Boolean>() {
        @Override
        public Boolean compute(Object... args) {
            Context context = (Context) args[0];
            Boolean check = false;
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo pInfo = packageManager.getPackageInfo("com.heytap.openid", 0);
                if (pInfo == null) {
                    check = false;
                } else {
                    long versionCode;
                    if (Build.VERSION.SDK_INT >= 28) {
                        versionCode = pInfo.getLongVersionCode();
                    } else {
                        versionCode = pInfo.versionCode;
                    }
                    check = versionCode >= 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return check;
        }
    };

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        Boolean check = heytapCheck.get(context);
        if (fallback != null && !check) {
            return fallback.isSupported(context);
        }
        return check;
    }
}
