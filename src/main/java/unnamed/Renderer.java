package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zk.adengine.lk_sdkwrapper.AdSoundHost;

import java.util.ArrayList;

/**
 * 渲染管理：屏幕尺寸、离屏位图（按透明度和角度绘制图片）、震动和加载完成通知
 */
public class Renderer {
    private AdSoundHost host;
    private int mode;
    private final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public void setSize(int width, int height) {
        ActionContext.screenWidthPx = width;
        ActionContext.screenHeightPx = height;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setHost(AdSoundHost host) {
        this.host = host;
    }

    public RenderedView createView(String urlOrId, float alpha, int angle) {
        Bitmap source = BitmapFactory.decodeFile(urlOrId);
        if (source == null) return null;
        Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.rotate(angle, source.getWidth() / 2f, source.getHeight() / 2f);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha((int) (alpha * 255));
        canvas.drawBitmap(source, 0, 0, paint);
        source.recycle();
        bitmaps.add(target);
        return new RenderedView(target);
    }

    public RenderedView createBitmap(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        bitmaps.add(bitmap);
        return new RenderedView(bitmap);
    }

    public void vibrate(long ms) {
        if (host != null) host.vibrate2(ms);
    }

    public void notifyLoaded() {
        if (host != null) host.onReady();
    }

    public void release() {
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.clear();
        host = null;
    }
}
