/*
 * Caches the display metrics in a static field on first use, taken from a passed context or from
 * RomPermissionManager's app context. It reports the screen height from them, or 1280 when no
 * context was available.
 */
package com.fenberen.ringshow.accessibilitysuper.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.test.rommatch.util.RomPermissionManager;

public class ScreenUtils {

    public static DisplayMetrics displayMetrics;

    public static int getScreenHeight() {
        ensureMetrics();
        if (displayMetrics == null) {
            return 1280;
        }
        return displayMetrics.heightPixels;
    }

    private static void ensureMetrics() {
        if (displayMetrics == null) {
            Context context = RomPermissionManager.getInstance().getAppContext();
            if (context != null) {
                init(context);
            }
        }
    }

    public static void init(Context context) {
        // Set only once, so later calls with another context are ignored.
        if (displayMetrics == null && context != null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
    }

}
