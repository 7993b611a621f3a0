package com.zk.adengine.lk_view;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import org.xmlpull.v1.XmlPullParser;

import java.util.Locale;

import unnamed.ActionContext;

/**
 * Image 标签：src 图片，可选 xfermode（PorterDuff 模式名，如 src_in）
 */
public class ImageElement extends ImageLayerView {
    private String xfermode;

    public ImageElement(ActionContext util) {
        super(util);
    }

    @Override
    protected boolean parseAttributes(XmlPullParser parser) {
        String src = parser.getAttributeValue(null, "src");
        xfermode = parser.getAttributeValue(null, "xfermode");
        if (xfermode != null) {
            try {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.valueOf(xfermode.toUpperCase(Locale.US))));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        current = src;
        loadBitmap(src);
        return src != null;
    }

    public String getXfermode() {
        return xfermode;
    }
}
