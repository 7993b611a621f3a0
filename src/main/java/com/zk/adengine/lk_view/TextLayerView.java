package com.zk.adengine.lk_view;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xmlpull.v1.XmlPullParser;

import unnamed.ActionContext;

/**
 * 文字层：单行文字（未给宽高时按文字尺寸）
 */
public class TextLayerView extends ElementView {
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String text = "";

    public TextLayerView(ActionContext util) {
        super(util);
    }

    @Override
    protected boolean parseAttributes(XmlPullParser parser) {
        return true;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        applyLayout();
    }

    public String getText() {
        return text;
    }

    @Override
    protected float getWidthValue() {
        float width = super.getWidthValue();
        return width == 0 ? textPaint.measureText(text) : width;
    }

    @Override
    protected float getHeightValue() {
        float height = super.getHeightValue();
        return height == 0 ? textPaint.getFontSpacing() : height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(text, 0, -textPaint.ascent(), textPaint);
    }
}
