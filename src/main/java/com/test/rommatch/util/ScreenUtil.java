package com.test.rommatch.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

    public static int getScreenWidth() {
        Resources resources = RomPermissionManager.getInstance().getAppContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    public static int getScreenHeight() {
        Resources resources1 = RomPermissionManager.getInstance().getAppContext().getResources();
        DisplayMetrics dm = resources1.getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        return screenHeight;
    }

    public static int dpToPx(int dpValue) {
        final float scale = RomPermissionManager.getInstance().getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
