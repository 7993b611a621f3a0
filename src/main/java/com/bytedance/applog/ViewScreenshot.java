package com.bytedance.applog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewScreenshot {

    public static boolean enabled = false;
    public static int lastHeight = -1;
    public static int lastWidth = -1;
    public static Bitmap cachedBitmap;
    public static int screenHeight = -1;
    public static int screenWidth = -1;
    public static double scale = -1;

    /**
     * 将所有View按一定比例缩放绘制到一张图上
     *
     * @param views 所有View
     * @return View的截图
     */
    public static Bitmap captureViews(View[] views) {
        Bitmap newBitmap = Bitmap.createBitmap(ViewScreenshot.screenWidth, ViewScreenshot.screenHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBitmap);
        canvas.scale((float) scale, (float) scale);
        int[] location = new int[2];
        ViewDrawHelper.prepare();
        for (View view : views) {
            view.getLocationOnScreen(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            view.draw(canvas);
            canvas.restore();
        }
        return newBitmap;
    }
}
