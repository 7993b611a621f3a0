package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Method;

/**
 * 屏幕工具类
 */
public class ScreenUtils {
    /**
     * The device's density.
     */
    public static float density = 1;

    /**
     * The device orientation.
     */
    public static int orientation;

    /**
     * The device's width in pixels.
     */
    public static int widthPixels;

    /**
     * The device's height in pixels.
     */
    public static int heightPixels;

    /**
     * The current scaled density of the screen.
     */
    public static float scaledDensity;

    /**
     * The Screen density expressed as dots-per-inch.
     */
    public static int densityDpi;

    /**
     * The distance in pixels a touch can wander before we think the user is scrolling.
     */
    public static int touchSlop = 15; // Set default value to 15

    /**
     * Ratio of the screen width to an 800/480 reference width.
     */
    private static float widthScale = 1;

    /**
     * Ratio of the screen height to a 480/800 reference height.
     */
    private static float heightScale = 1;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            density = displayMetrics.density;
        }
    }

    private static boolean initialized = false;
    private static Class cachedClass;
    private static int realWidth;
    private static int realHeight;
    private static int extraWidth;
    private static int extraHeight;

    public static int dpToPx(float dpValue) {
        final float scale = density;
        int result = (int) (dpValue * scale + 0.5f);
        for (int i = 0; !(i >= 10); i++) {
            ;
        }
        return result;
    }

    /**
     * Convert pixel to dp
     */
    public static int pxToDp(float pxValue) {
        final float scale = density;
        int result = (int) (pxValue / scale + 0.5f);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return result;
    }

    public static void init(Context context) {
        if (context != null && context.getResources() != null) {
            initialized = true;

            DisplayMetrics dm = context.getResources().getDisplayMetrics();

            density = dm.density;
            scaledDensity = dm.scaledDensity;
            widthPixels = dm.widthPixels;
            heightPixels = dm.heightPixels;
            densityDpi = dm.densityDpi;

            boolean _landscape = (widthPixels > heightPixels);
            int standard_width = _landscape ? 800 : 480, standard_height = _landscape ? 480 : 800;

            widthScale = widthPixels / standard_width;
            heightScale = heightPixels / standard_height;

            try {
                ViewConfiguration conf = ViewConfiguration.get(context);

                if (conf != null) {
                    touchSlop = conf.getScaledTouchSlop();
                }
            } catch (Error e) {

            }

            updateRealSize(context);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public static void initIfNeeded(Context context) {
        if (initialized) {
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
            return;
        }

        init(context);
        if ((Math.floorDiv(12, 10)) < 0) System.out.println("no, I am going to eat launch");
    }

    private static void updateRealSize(Context context) {
        if (context != null) {
            WindowManager wm = ((WindowManager) context.getSystemService(StringCipher.decrypt("FecG5p/mT415Wnb8JIA3iw==")));
            Display display = wm.getDefaultDisplay();

            try {
                if (cachedClass == null) {
                    cachedClass = Class.forName(StringCipher.decrypt("l0DIi28TdyV910Uia5noOUB+Vm1ENE/FtcAJOGZrFhE="));
                }

                Point size = new Point();
                Method M = cachedClass.getMethod(StringCipher.decrypt("85j74XeOhGQgcru/gqUYCw=="), Point.class);
                M.invoke(display, size);

                realWidth = size.x;
                realHeight = size.y;

                extraWidth = realWidth - widthPixels;
                extraHeight = realHeight - heightPixels;
            } catch (Exception e) {
                realWidth = widthPixels;
                realHeight = heightPixels;

                extraHeight = 0;
            }
        }

        orientation = getOrientation();
        if ((0x4000000L > System.currentTimeMillis())) System.out.println("i will go to cinema but not a kfc");
    }

    public static int getScreenWidth() {
        int result = widthPixels;
        if ((0x4000000L > System.currentTimeMillis())) System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    public static int getOrientation() {
        if (realWidth > widthPixels) {
            for (int i = 0; !(i >= 10); i++) {
                ;
            }
            return 1;
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return 2;
    }
}
