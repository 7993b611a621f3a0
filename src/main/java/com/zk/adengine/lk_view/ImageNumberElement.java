package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import org.xmlpull.v1.XmlPullParser;

import unnamed.ActionContext;
import unnamed.PropertyValue;

/**
 * ImageNumber 标签：number 表达式的整数值，用数字图片逐位绘制（src="num.png" 对应 num_0.png … num_9.png）
 */
public class ImageNumberElement extends ImageLayerView {
    private PropertyValue number;
    private String prefix;
    private String suffix;

    public ImageNumberElement(ActionContext util) {
        super(util);
    }

    @Override
    protected boolean parseAttributes(XmlPullParser parser) {
        String src = parser.getAttributeValue(null, "src");
        if (src == null) return false;
        int dot = src.lastIndexOf('.');
        prefix = (dot > 0 ? src.substring(0, dot) : src) + "_";
        suffix = dot > 0 ? src.substring(dot) : "";
        number = new PropertyValue(engineUtil, "number", parser.getAttributeValue(null, "number"), 0, this, false);
        return true;
    }

    private String digits() {
        return String.valueOf((long) number.getValue());
    }

    @Override
    protected float getWidthValue() {
        float width = 0;
        for (char c : digits().toCharArray()) {
            Bitmap bitmap = loadBitmap(prefix + (c == '-' ? "minus" : String.valueOf(c)) + suffix);
            if (bitmap != null) width += bitmap.getWidth() * engineUtil.scale;
        }
        return width;
    }

    @Override
    protected float getHeightValue() {
        Bitmap bitmap = loadBitmap(prefix + "0" + suffix);
        return bitmap == null ? 0 : bitmap.getHeight() * engineUtil.scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (char c : digits().toCharArray()) {
            Bitmap bitmap = loadBitmap(prefix + (c == '-' ? "minus" : String.valueOf(c)) + suffix);
            if (bitmap == null) continue;
            float w = bitmap.getWidth() * engineUtil.scale;
            canvas.drawBitmap(bitmap, null, new Rect((int) left, 0, (int) (left + w), getHeight()), paint);
            left += w;
        }
    }
}
