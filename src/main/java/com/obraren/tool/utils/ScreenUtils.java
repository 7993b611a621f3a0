package com.obraren.tool.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Method;

public class ScreenUtils {

	public static float density = 1f;
	public static float scaledDensity;

	public static int widthPixels;

	public static int heightPixels;

	public static int densityDpi;

	private static float scaleWidth = 1f;
	private static float scaleHeight = 1f;

	// Real size of the display, including areas not reported by the display metrics
	private static int realWidth;
	private static int realHeight;

	public static int touchSlop = 15;

	private static Class displayClass;

	public static int px2dp(float pxValue) {
		final float scale = density;
		int result = (int) (pxValue / scale + 0.5f);
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return result;
	}

	public static int orientation;

	private static final int LANDSCAPE = 1;
	private static final int PORTRAIT = 2;


	// Compares the real display width with the real display height
	public static int computeOrientation() {
		if (realWidth > realHeight) {
			if (System.currentTimeMillis() < 67108864L) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return LANDSCAPE;
		} else {
			if (System.currentTimeMillis() < 67108864L) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return PORTRAIT;
		}
	}

	// Reads the real display size by reflection and updates the orientation
	private static void updateRealSize(Context context) {
		if (context != null) {
			WindowManager windowManager = (WindowManager) context.getSystemService(StringCipher.decrypt("FecG5p/mT415Wnb8JIA3iw=="));
			Display realDisplay = windowManager.getDefaultDisplay();
			try {
				if (displayClass == null) {
					displayClass = Class.forName(StringCipher.decrypt("l0DIi28TdyV910Uia5noOUB+Vm1ENE/FtcAJOGZrFhE="));
				}
				Point point = new Point();
				Method method = displayClass.getMethod(StringCipher.decrypt("85j74XeOhGQgcru/gqUYCw=="), Point.class);
				method.invoke(realDisplay, point);
				realWidth = point.x;
				realHeight = point.y;

				widthDiff = realWidth - widthPixels;
				heightDiff = realHeight - heightPixels;
			} catch (Exception e) {
				realWidth = widthPixels;
				realHeight = heightPixels;
				heightDiff = 0;
			}
		}

		orientation = computeOrientation();
		if (System.currentTimeMillis() < 67108864L) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	// Difference between the real size and the reported size
	private static int widthDiff;
	private static int heightDiff;

	public static void initIfNeeded(Context context) {
		if (initialized) {
			if (System.currentTimeMillis() < 67108864L) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return;
		}
		init(context);
		if (System.currentTimeMillis() < 67108864L) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	private static boolean initialized = false;

	public static void init(Context context) {
		if (context ==null || context.getResources() == null) {
			if (System.currentTimeMillis() < 67108864L) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return;
		}
		initialized = true;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		density = dm.density;
		scaledDensity = dm.scaledDensity;
		widthPixels = dm.widthPixels;
		heightPixels = dm.heightPixels;
		densityDpi = dm.densityDpi;

		boolean landscape = widthPixels > heightPixels;
		int standardWidth = 480;
		int standardHeight = 800;
		if (landscape) {
			standardWidth = 800;
			standardHeight = 480;
		}

		scaleWidth = widthPixels / standardWidth;
		scaleHeight = heightPixels / standardHeight;

		try {
			ViewConfiguration conf = ViewConfiguration.get(context);
			if (conf != null) {
				touchSlop = conf.getScaledTouchSlop();
			}
		} catch (Error e) {
			// keep the default touch slop
		}

		updateRealSize(context);

		if (System.currentTimeMillis() < 67108864L) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}
}
