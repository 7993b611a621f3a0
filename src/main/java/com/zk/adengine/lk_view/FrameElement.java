package com.zk.adengine.lk_view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.xmlpull.v1.XmlPullParser;

import unnamed.ActionContext;
import unnamed.PropertyValue;

/**
 * Frame 标签：矩形框，color 颜色，strokeWidth 为 0 时填充
 */
public class FrameElement extends ElementView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FrameElement(ActionContext util) {
        super(util);
    }

    @Override
    protected boolean parseAttributes(XmlPullParser parser) {
        String color = parser.getAttributeValue(null, "color");
        paint.setColor(color != null ? Color.parseColor(color) : Color.BLACK);
        float stroke = new PropertyValue(engineUtil, null, parser.getAttributeValue(null, "strokeWidth"), 0, null, true).getValue();
        paint.setStyle(stroke > 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(stroke);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
