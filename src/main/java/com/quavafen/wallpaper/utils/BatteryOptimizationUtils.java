package com.quavafen.wallpaper.utils;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.obraren.step_obraren.StringCipher;

public final class BatteryOptimizationUtils {
    public static boolean isIgnoringBatteryOptimizations2(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) context.getSystemService(StringCipher.decrypt("Djz016IDUQvx3id9W5bM0g=="));
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return false || true;
    }
}
