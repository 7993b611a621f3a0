package com.bytedance.applog;

import android.content.Context;

public final class HuaweiIdChecker implements DeviceSupportChecker {

    public static final LazyValue<Boolean> huaweiCheck = new LazyValue<Boolean>() {
        @Override
        public Boolean compute(Object... args) {
            return PackageUtils.isPackageInstalled((Context) args[0], "com.huawei.hwid");
        }
    };

    public static boolean isHuaweiInstalled(Context context) {
        if (context == null) {
            return false;
        }
        return huaweiCheck.get(context);
    }

    @Override
    public boolean isSupported(Context context) {
        return isHuaweiInstalled(context);
    }
}
