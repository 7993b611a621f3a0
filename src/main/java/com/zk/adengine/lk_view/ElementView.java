package com.zk.adengine.lk_view;

import android.view.View;

import org.xmlpull.v1.XmlPullParser;

import unnamed.ActionContext;
import unnamed.ChildElement;
import unnamed.PropertyValue;

/**
 * 绘制元素的基类：一个按属性（x/y/w/h/alpha/rotation/visibility，叠加父分组的值）摆放的视图
 */
public abstract class ElementView extends View implements ChildElement, PropertyValue.PropertyListener {
    protected ActionContext engineUtil;
    protected String name;
    protected ElementGroup parentGroup;
    protected PropertyValue propX;
    protected PropertyValue propY;
    protected PropertyValue propWidth;
    protected PropertyValue propHeight;
    protected PropertyValue propAlpha;
    protected PropertyValue propRotation;
    protected PropertyValue propVisibility;
    private float active = 1;

    public ElementView(ActionContext util) {
        super(util.context);
        this.engineUtil = util;
    }

    /** 读取本元素自己的属性 */
    protected abstract boolean parseAttributes(XmlPullParser parser);

    public boolean parse(XmlPullParser parser, String tag) {
        try {
            name = parser.getAttributeValue(null, "name");
            propX = new PropertyValue(engineUtil, "x", parser.getAttributeValue(null, "x"), 0, this, true);
            propY = new PropertyValue(engineUtil, "y", parser.getAttributeValue(null, "y"), 0, this, true);
            propWidth = new PropertyValue(engineUtil, "width", attr(parser, "w", "width"), 0, this, true);
            propHeight = new PropertyValue(engineUtil, "height", attr(parser, "h", "height"), 0, this, true);
            propAlpha = new PropertyValue(engineUtil, "alpha", parser.getAttributeValue(null, "alpha"), 255, this, false);
            propRotation = new PropertyValue(engineUtil, "rotation", attr(parser, "rotation", "angle"), 0, this, false);
            propVisibility = new PropertyValue(engineUtil, "visibility", parser.getAttributeValue(null, "visibility"), 1, this, false);
            if (!parseAttributes(parser)) {
                return false;
            }
            int type = parser.getEventType();
            while (!(type == XmlPullParser.END_TAG && parser.getName().equals(tag))) {
                if (type == XmlPullParser.END_DOCUMENT) return false;
                type = parser.next();
            }
            applyLayout();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String attr(XmlPullParser parser, String name, String other) {
        String value = parser.getAttributeValue(null, name);
        return value != null ? value : parser.getAttributeValue(null, other);
    }

    public void setParentGroup(ElementGroup group) {
        this.parentGroup = group;
        group.addChild(this);
        engineUtil.rootView.addElementView(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ActionContext getEngineUtil() {
        return engineUtil;
    }

    @Override
    public void notifyChildren(String property) {
        applyLayout();
    }

    @Override
    public void onPropertyChanged(String property, float value) {
        applyLayout();
    }

    @Override
    public void setActive(float active) {
        this.active = active;
        applyLayout();
    }

    @Override
    public void setVisibility(float visibility) {
        propVisibility.setValue(visibility);
    }

    protected float getWidthValue() {
        return propWidth.getValue();
    }

    protected float getHeightValue() {
        return propHeight.getValue();
    }

    /** 位置、透明度、角度和可见性 = 自身值叠加父分组 */
    protected void applyLayout() {
        if (propX == null) return;
        float x = propX.getValue();
        float y = propY.getValue();
        float alpha = propAlpha.getValue() / 255f;
        float rotation = propRotation.getValue();
        float visibility = propVisibility.getValue() * active;
        if (parentGroup != null) {
            x += parentGroup.getX();
            y += parentGroup.getY();
            alpha *= parentGroup.getAlpha() / 255f;
            rotation += parentGroup.getRotationTotal();
            visibility *= parentGroup.getVisibility();
        }
        setTranslationX(x);
        setTranslationY(y);
        setAlpha(alpha);
        setRotation(rotation);
        setVisibility(visibility != 0 ? VISIBLE : INVISIBLE);
        if (getMeasuredWidth() != (int) getWidthValue() || getMeasuredHeight() != (int) getHeightValue()) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) getWidthValue(), (int) getHeightValue());
    }
}
