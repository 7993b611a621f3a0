package com.zk.adengine.lk_view;

import android.graphics.Color;

import org.xmlpull.v1.XmlPullParser;

import unnamed.ActionContext;
import unnamed.PropertyValue;

/**
 * Text 标签：text 文字、color 颜色（#RRGGBB / #AARRGGBB）、size 字号（按场景缩放）
 */
public class TextElement extends TextLayerView {
    public TextElement(ActionContext util) {
        super(util);
    }

    @Override
    protected boolean parseAttributes(XmlPullParser parser) {
        String color = parser.getAttributeValue(null, "color");
        textPaint.setColor(color != null ? Color.parseColor(color) : Color.BLACK);
        textPaint.setTextSize(new PropertyValue(engineUtil, null, parser.getAttributeValue(null, "size"), 24, null, true).getValue());
        String value = parser.getAttributeValue(null, "text");
        text = value == null ? "" : value;
        return true;
    }
}
