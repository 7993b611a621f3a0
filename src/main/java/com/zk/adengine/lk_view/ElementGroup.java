/*
 * Parses one group element from layout XML and builds its properties from the attributes. It then
 * walks the nested tags, handing each known tag name to a parse method that builds a child
 * element, attaches it here and registers it by name in the shared engine context. Position,
 * rotation, alpha and visibility are composed by recursing up the parentGroup chain, so each value
 * is absolute. Property listeners and the setters push changes down to children with
 * notifyChildren. Visibility changes also start or stop this group's animations and sliders and
 * publish a "<name>.visibility" variable. parseElement must run before any getter, because the
 * PropertyValue fields stay null until it does.
 */
package com.zk.adengine.lk_view;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import unnamed.ActionContext;
import unnamed.AlphaAnimationParser;
import unnamed.ChildElement;
import unnamed.ParserHandler;
import unnamed.PositionAnimation;
import unnamed.PropertyValue;
import unnamed.RotationAnimation;
import unnamed.SliderElement;
import unnamed.TickTimer;
import unnamed.ViewEventListener;
import unnamed.WidgetElement;

/**
 * 视图分组集合
 */
public class ElementGroup implements PropertyValue.PropertyListener, ChildElement, ViewEventListener {
    protected String name;
    protected ActionContext engineUtil;
    protected ArrayList<ChildElement> children;
    /**
     * Handed to every child built while parsing, so a subtree shares one tag value.
     */
    protected Object tag;
    private float extraX;
    protected float extraY;
    /**
     * Holds layered images that are kept out of the children list and are not registered by name;
     * see parseImage.
     */
    protected ArrayList<ImageElement> images;
    private ElementGroup parentGroup;
    private float extraPivotX;
    private float extraPivotY;
    protected PropertyValue propX;
    protected PropertyValue propY;
    protected PropertyValue propWidth;
    protected PropertyValue propHeight;
    protected PropertyValue propAlpha;
    private PropertyValue propRotation;
    private PropertyValue propRotationX;
    private PropertyValue propRotationY;
    private PropertyValue propLayered;
    protected PropertyValue propVisibility;
    protected PropertyValue propClip;
    /**
     * Starts at 255 so the group is fully opaque until setExtraAlpha scales it.
     */
    private float extraAlpha;
    /**
     * Multiplies into getVisibility. It is read once as a number in parseElement and afterwards
     * changes only through setActive.
     */
    private float active;
    private float extraRotation;
    private float extraRotationX;
    private float extraRotationY;
    /**
     * Maps a nested tag name to the method that parses it; parseElement ignores tags missing from
     * this map.
     */
    protected HashMap<String, ParserHandler<XmlPullParser, Void>> tagHandlers;
    private ArrayList<TickTimer> animations;
    private ArrayList<SliderElement> sliders;
    private ArrayList<WidgetElement> buttons;

    /**
     * Only the lists and the tag handler map are ready here. The properties exist only after
     * parseElement.
     */
    public ElementGroup(ActionContext util) {
        this.engineUtil = util;
        this.children = new ArrayList<>();
        this.extraAlpha = 255;
        animations = new ArrayList<>();
        sliders = new ArrayList<>();
        buttons = new ArrayList<>();
        images = new ArrayList<>();
        initTagHandlers();
    }

    /**
     * Used for images that take part in normal child handling. A nameless image is attached but
     * cannot be looked up in engineUtil.elements.
     */
    private void registerImage(ImageElement element) {
        element.setTag(tag);
        element.setParentGroup(this);
        if (element.getName() != null)
            engineUtil.elements.put(element.getName(), element);
    }

    private void addImage(ImageElement element) {
        images.add(element);
    }

    private void parseText(XmlPullParser parser) {
        TextElement textElement = new TextElement(engineUtil);
        if (textElement.parse(parser, "Text")) {
            textElement.setTag(tag);
            textElement.setParentGroup(this);
            if (textElement.getName() != null) {
                engineUtil.elements.put(textElement.getName(), textElement);
            }
        }
    }

    /**
     * Only an animation that parsed successfully is registered with the engine and kept in the
     * local list that play, stop and suspend iterate.
     */
    private void parseRotationAnimation(XmlPullParser parser) {
        RotationAnimation animation = new RotationAnimation(this);
        if (animation.readFromXml(parser)) {
            engineUtil.registerAnimation(animation);
            animations.add(animation);
        }
    }

    /**
     * The slider gets no parent group. It is tracked in engine controls and in sliders, which
     * onPropertyChanged shows or hides with this group.
     */
    private void parseSlider(XmlPullParser parser) {
        SliderElement slider = new SliderElement(engineUtil);
        if (slider.parse(parser, "Slider")) {
            engineUtil.controls.add(slider);
            if (slider.getName() != null) {
                engineUtil.elements.put(slider.getName(), slider);
            }
            sliders.add(slider);
        }
    }

    private void parseFrame(XmlPullParser parser) {
        FrameElement frame = new FrameElement(engineUtil);
        if (frame.parse(parser, "Frame")) {
            frame.setTag(tag);
            frame.setParentGroup(this);
            if (frame.getName() != null) {
                engineUtil.elements.put(frame.getName(), frame);
            }
        }
    }

    /**
     * The tag is set before parsing, unlike the other children. The nested group's own
     * parseElement consumes tags up to its own end tag, so its descendants attach to it and not to
     * this group.
     */
    private void parseGroup(XmlPullParser parser) {
        ElementGroup group = new ElementGroup(engineUtil);
        group.setTag(tag);
        if (group.parseElement(parser, "Group")) {
            group.setParentGroup(this);
            if (group.getName() != null) {
                engineUtil.elements.put(group.getName(), group);
            }
        }
    }

    /**
     * The parent view is set before parsing. The button is not added to buttons here; that list
     * fills only through addButton.
     */
    private void parseButton(XmlPullParser parser) {
        WidgetElement button = new WidgetElement(engineUtil);
        button.setParentView(this);
        if (button.parseTag(parser, "Button")) {
            engineUtil.controls.add(button);
            if (button.getName() != null) {
                engineUtil.elements.put(button.getName(), button);
            }
        }
    }

    private void parsePositionAnimation(XmlPullParser parser) {
        PositionAnimation animation = new PositionAnimation(this);
        if (animation.readFromXml(parser)) {
            engineUtil.registerAnimation(animation);
            animations.add(animation);
        }
    }

    private void parseAlphaAnimation(XmlPullParser parser) {
        AlphaAnimationParser animation = new AlphaAnimationParser(this);
        if (animation.readFromXml(parser)) {
            engineUtil.registerAnimation(animation);
            animations.add(animation);
        }
    }

    private void parseImageNumber(XmlPullParser parser) {
        ImageNumberElement image = new ImageNumberElement(engineUtil);
        if (image.parse(parser, "ImageNumber")) {
            image.setTag(tag);
            image.setParentGroup(this);
            if (image.getName() != null) {
                engineUtil.elements.put(image.getName(), image);
            }
        }
    }

    private void parseImage(XmlPullParser parser) {
        ImageElement imageElement = new ImageElement(engineUtil);
        if (imageElement.parse(parser, "Image")) {
            // Propagation happens when the group is not layered (layered != 1) or when the image
            // has an xfermode of its own. Only a plain image inside a layered group goes to the
            // images list.
            if (propLayered.getValue() != 1 || !TextUtils.isEmpty(imageElement.getXfermode())) {
                registerImage(imageElement);
            } else {
                addImage(imageElement);
            }
        }
    }

    public void addButton(WidgetElement element) {
        buttons.add(element);
    }

    public ArrayList<ChildElement> getChildren() {
        return children;
    }

    /**
     * Suspends every animation in this group's list; it does not start them.
     */
    @Override
    public void startAnimations() {
        for (TickTimer animation : animations) {
            animation.suspend();
        }
    }

    /**
     * Only "play" and "stop" act; any other command is ignored.
     */
    @Override
    public void handleCommand(String command) {
        if (command.equals("play")) {
            playAnimations();
        } else if (command.equals("stop")) {
            stopAnimations();
        }
    }

    /**
     * Only forwards downward. It does not run this group's own onPropertyChanged, so this group's
     * animations and sliders are not touched.
     */
    @Override
    public void notifyChildren(String property) {
        for (ChildElement element : children) {
            element.notifyChildren(property);
        }
    }

    @Override
    public void playAnimations() {
        for (TickTimer animation : animations) {
            animation.start();
        }
    }

    /**
     * "toggle" sets 0 when the value is exactly 1 and 1 otherwise, so 0.5 becomes 1. Unknown
     * actions change nothing.
     */
    @Override
    public void setVisibilityFlag(String action) {
        if (action.equals("true")) {
            propVisibility.setValue(1);
        } else if (action.equals("false")) {
            propVisibility.setValue(0);
        } else if (action.equals("toggle")) {
            if (propVisibility.getValue() == 1) {
                propVisibility.setValue(0);
            } else {
                propVisibility.setValue(1);
            }
        }
    }

    @Override
    public void stopAnimations() {
        for (TickTimer animation : animations) {
            animation.stop();
        }
    }

    /**
     * Children that do not implement ViewEventListener are skipped.
     */
    @Override
    public void dispatchCommand(String action) {
        for (ChildElement element : children) {
            if (element instanceof ViewEventListener) {
                ((ViewEventListener) element).dispatchCommand(action);
            }
        }
    }

    @Override
    public ActionContext getEngineUtil() {
        return engineUtil;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns a rounded whole number on a 0–255 scale. Example: a parent at 128, propAlpha 255 and
     * extraAlpha 255 give 128/255 × 255 × 255/255 = 128. A root at 200 with extraAlpha 127.5 gives
     * 200 × 127.5/255 = 100.
     */
    public float getAlpha() {
        float parentAlpha = 1;
        if (parentGroup != null) {
            parentAlpha = parentGroup.getAlpha() / 255.0f;
        }
        return (int) (parentAlpha * propAlpha.getValue() * extraAlpha / 255.0f + 0.5f);
    }

    /**
     * Called at the end of a successful parseElement. layered and clip get no listener, so changes
     * to them notify nothing.
     */
    public void bindProperties() {
        propX.addListener(this);
        propY.addListener(this);
        propWidth.addListener(this);
        propHeight.addListener(this);
        propAlpha.addListener(this);
        propRotation.addListener(this);
        propRotationX.addListener(this);
        propRotationY.addListener(this);
        propVisibility.addListener(this);
    }

    /**
     * 设置组合视图位置偏移
     */
    @Override
    public void setPositionOffset(float x, float y) {
        this.extraX = x;
        this.extraY = y;
        // Children are told about both axes, because getX and getY add these offsets. Button
        // bounds are refreshed because they depend on the group's position.
        for (ChildElement element : children) {
            element.notifyChildren("x");
            element.notifyChildren("y");
        }
        for (WidgetElement widgetElement : buttons) {
            widgetElement.updateBounds();
        }
    }

    public boolean isClipped() {
        return propClip != null && propClip.getValue() == 1;
    }

    public float getHeight() {
        return propHeight.getValue();
    }

    /**
     * newValue is not used. Children re-read through the getters after being notified of the
     * property name.
     */
    @Override
    public void onPropertyChanged(String property, float newValue) {
        for (ChildElement element : children) {
            element.notifyChildren(property);
        }
        if (property.equals("x") || property.equals("y")) {
            for (WidgetElement widgetElement : buttons) {
                widgetElement.updateBounds();
            }
        }
        if (property.equals("visibility")) {
            // getVisibility is the product along the parent chain, so any zero factor counts as
            // hidden.
            if (getVisibility() != 0) {
                playAnimations();
                for (SliderElement sliderElement : sliders) {
                    sliderElement.setVisibilityFlag("true");
                }
            } else {
                stopAnimations();
                for (SliderElement sliderElement : sliders) {
                    sliderElement.setVisibilityFlag("false");
                }
            }
            if (name != null) {
                // Float concatenation: a group named "panel" that is shown publishes
                // "panel.visibility" = "1.0", and "0.0" when hidden.
                engineUtil.setVariable(name + ".visibility", getVisibility() + "");
            }
        }
    }

    @Override
    public void onSizeChanged(float width, float height) {

    }

    /**
     * 设置组合视图的轴偏移
     */
    @Override
    public void setExtraPivot(float x, float y) {
        // Added straight into getX and getY the same way as the position offset. The pivot does
        // not change rotation.
        this.extraPivotX = x;
        this.extraPivotY = y;
        for (ChildElement element : children) {
            element.notifyChildren("x");
            element.notifyChildren("y");
        }
        for (WidgetElement widgetElement : buttons) {
            widgetElement.updateBounds();
        }
    }

    /**
     * Sums along the chain. A parent at 30, own rotation 15 and extra 5 give 50.
     */
    public float getRotationTotal() {
        float parentRot = 0;
        if (parentGroup != null) {
            parentRot = parentGroup.getRotationTotal();
        }
        float totalAngle = parentRot + propRotation.getValue() + extraRotation;
        return totalAngle;
    }

    /**
     * Also adds this group to the parent's children, so the parent's notifications reach it.
     */
    public void setParentGroup(ElementGroup group) {
        this.parentGroup = group;
        group.addChild(this);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * 获取y轴位置
     */
    public float getY() {
        float parentY = 0;
        if (parentGroup != null) {
            parentY = parentGroup.getY();
        }
        // Absolute y: the parent's absolute y plus the own value and both offsets. A parent at
        // 100, y 20, pivot 0 and offset 5 give 125.
        float finalY = parentY + propY.getValue() + extraPivotY + extraY;
        return finalY;
    }

    public float getRotationY() {
        float parentRot = 0;
        if (parentGroup != null) {
            parentRot = parentGroup.getRotationY();
        }
        float finalRotY = parentRot + propRotationY.getValue() + extraRotationY;
        return finalRotY;
    }

    public void addChild(ChildElement element) {
        children.add(element);
    }

    /**
     * Example: propVisibility 1 with active 0 gives 0, hiding the whole subtree whatever the
     * children set.
     */
    public float getVisibility() {
        float parentVis = 1;
        if (parentGroup != null) {
            parentVis = parentGroup.getVisibility();
        }
        return parentVis * propVisibility.getValue() * active;
    }

    public boolean parseElement(XmlPullParser parser, String tag) {
        try {
            // An absent name attribute leaves name null, so nothing is registered and no
            // visibility variable is published.
            name = parser.getAttributeValue(null, "name");
            propX = new PropertyValue(engineUtil, "x", parser.getAttributeValue(null, "x"), 0, null, true);
            propY = new PropertyValue(engineUtil, "y", parser.getAttributeValue(null, "y"), 0, null, true);

            // The short attribute names w, h and rotation win over width, height and angle when
            // both are present.
            String width = parser.getAttributeValue(null, "w");
            if (width == null) {
                width = parser.getAttributeValue(null, "width");
            }
            propWidth = new PropertyValue(engineUtil, "width", width, 0, null, true);


            String height = parser.getAttributeValue(null, "h");
            if (height == null) {
                height = parser.getAttributeValue(null, "height");
            }
            propHeight = new PropertyValue(engineUtil, "height",height, 0, null, true);

            // Defaults: alpha 255, visibility and active 1, all others 0.
            propAlpha = new PropertyValue(engineUtil, "alpha", parser.getAttributeValue(null, "alpha"), 255, null, false);


            String rotation = parser.getAttributeValue(null, "rotation");
            if (rotation == null) {
                rotation = parser.getAttributeValue(null, "angle");
            }
            propRotation = new PropertyValue(engineUtil, "rotation",rotation, 0, null, false);
            propRotationX = new PropertyValue(engineUtil, "rotationX", parser.getAttributeValue(null, "rotationX"), 0, null, false);
            propRotationY = new PropertyValue(engineUtil, "rotationY", parser.getAttributeValue(null, "rotationY"), 0, null, false);
            // Only the number at parse time is kept; this PropertyValue is not stored, so later
            // changes to it do not reach active.
            active = new PropertyValue(engineUtil, "active", parser.getAttributeValue(null, "active"), 1, null, false).getValue();

            propVisibility = new PropertyValue(engineUtil, "visibility", parser.getAttributeValue(null, "visibility"), 1, null, false);

            propLayered = new PropertyValue(engineUtil, "layered", parser.getAttributeValue(null, "layered"), 0, null, false);
            propClip = new PropertyValue(engineUtil, "clip", parser.getAttributeValue(null, "clip"), 0, null, false);

            // Unknown start tags are skipped, but the tags nested inside them are still met by
            // this loop and dispatched.
            while (true) {
                int eventType = parser.next();
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                if (eventType == XmlPullParser.START_TAG) {
                    ParserHandler<XmlPullParser, Void> handler = this.tagHandlers.get(parser.getName());
                    if (handler != null) {
                        handler.handle(parser);
                    }
                } else if (eventType == XmlPullParser.END_TAG && parser.getName().equals(tag)) {
                    bindProperties();
                    return true;
                }
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
        return false;
    }

    /**
     * Absolute x, built the same way as getY: a parent at 40, x 10 and extraX 3 give 53.
     */
    public float getX() {
        float parentX = 0;
        if (parentGroup != null) {
            parentX = parentGroup.getX();
        }
        float finalX = parentX + propX.getValue() + extraPivotX + extraX;
        return finalX;
    }

    public ArrayList<ImageElement> getImages() {
        return images;
    }

    /**
     * Protected, so subclasses can rebuild or extend the tag map. The constructor calls it before
     * parsing starts.
     */
    protected void initTagHandlers() {
        this.tagHandlers = new HashMap<>();
        this.tagHandlers.put("Image", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser arg) {
                parseImage(arg);
                return null;
            }
        });
        this.tagHandlers.put("Frame", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser arg) {
                parseFrame(arg);
                return null;
            }
        });
        this.tagHandlers.put("Text", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser arg) {
                parseText(arg);
                return null;
            }
        });
        this.tagHandlers.put("ImageNumber", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser arg) {
                parseImageNumber(arg);
                return null;
            }
        });
        this.tagHandlers.put("Slider", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser arg) {
                parseSlider(arg);
                return null;
            }
        });
        this.tagHandlers.put("Button", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser arg) {
                parseButton(arg);
                return null;
            }
        });
        this.tagHandlers.put("Group", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser arg) {
                parseGroup(arg);
                return null;
            }
        });
        this.tagHandlers.put("PositionAnimation", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser arg) {
                parsePositionAnimation(arg);
                return null;
            }
        });
        this.tagHandlers.put("AlphaAnimation", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser arg) {
                parseAlphaAnimation(arg);
                return null;
            }
        });
        this.tagHandlers.put("RotationAnimation", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser arg) {
                parseRotationAnimation(arg);
                return null;
            }
        });
    }

    public float getRotationX() {
        float parentRot = 0;
        if (parentGroup != null) {
            parentRot = parentGroup.getRotationX();
        }
        float finalRotX = parentRot + propRotationX.getValue() + extraRotationX;
        return finalRotX;
    }

    public float getWidth() {
        return propWidth.getValue();
    }

    /**
     * active has no PropertyValue listener, so the visibility path is triggered by hand, and
     * children, animations and sliders all update.
     */
    @Override
    public void setActive(float active) {
        this.active = active;
        onPropertyChanged("visibility", 0);
    }

    @Override
    public void setExtraAlpha(float extraAlpha) {
        // Only children are notified; getAlpha reads extraAlpha again on each call.
        this.extraAlpha = extraAlpha;
        for (ChildElement element : children) {
            element.notifyChildren("alpha");
        }
    }

    @Override
    public void setExtraRotation(float extraRotation) {
        this.extraRotation = extraRotation;
        for (ChildElement element : children) {
            element.notifyChildren("rotation");
        }
    }

    @Override
    public void setExtraRotationX(float extraRotationX) {
        this.extraRotationX = extraRotationX;
        for (ChildElement element : children) {
            element.notifyChildren("rotationX");
        }
    }

    @Override
    public void setExtraRotationY(float extraRotationY) {
        this.extraRotationY = extraRotationY;
        for (ChildElement element : children) {
            element.notifyChildren("rotationY");
        }
    }

    @Override
    public void setVisibility(float visibility) {
        propVisibility.setValue(visibility);
    }

}
