package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

import unnamed.ActionContext;

/**
 * 图片层：按名字缓存位图，绘制当前位图（未给宽高时取位图尺寸乘缩放）
 */
public class ImageLayerView extends ElementView {
    protected final HashMap<String, Bitmap> bitmaps = new HashMap<>();
    protected final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    protected String current;

    public ImageLayerView(ActionContext util) {
        super(util);
    }

    @Override
    protected boolean parseAttributes(XmlPullParser parser) {
        return true;
    }

    public void setBitmap(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
        current = key;
        applyLayout();
    }

    /** 从场景目录读取图片并缓存 */
    protected Bitmap loadBitmap(String src) {
        Bitmap bitmap = bitmaps.get(src);
        if (bitmap == null && src != null) {
            bitmap = BitmapFactory.decodeFile(engineUtil.basePath + src);
            if (bitmap != null) bitmaps.put(src, bitmap);
        }
        return bitmap;
    }

    @Override
    protected float getWidthValue() {
        Bitmap bitmap = bitmaps.get(current);
        float width = super.getWidthValue();
        return width == 0 && bitmap != null ? bitmap.getWidth() * engineUtil.scale : width;
    }

    @Override
    protected float getHeightValue() {
        Bitmap bitmap = bitmaps.get(current);
        float height = super.getHeightValue();
        return height == 0 && bitmap != null ? bitmap.getHeight() * engineUtil.scale : height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = bitmaps.get(current);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
    }
}
