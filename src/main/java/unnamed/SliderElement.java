package unnamed;

import android.graphics.RectF;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * 滑块控件：在区域内按下并横向拖过 distance（默认宽度一半）后执行 Trigger，变量 name.state 置 1
 */
public class SliderElement implements TouchListener, ViewEventListener {
    private final ActionContext context;
    private final RectF bounds = new RectF();
    private final ArrayList<TriggerAction> triggers = new ArrayList<>();
    private String name;
    private float distance;
    private float startX;
    private boolean hidden;

    public SliderElement(ActionContext context) {
        this.context = context;
    }

    public boolean parse(XmlPullParser parser, String endTag) {
        try {
            name = parser.getAttributeValue(null, "name");
            float x = new PropertyValue(context, null, parser.getAttributeValue(null, "x"), 0, null, true).getValue();
            float y = new PropertyValue(context, null, parser.getAttributeValue(null, "y"), 0, null, true).getValue();
            float w = new PropertyValue(context, null, parser.getAttributeValue(null, "w"), 0, null, true).getValue();
            float h = new PropertyValue(context, null, parser.getAttributeValue(null, "h"), 0, null, true).getValue();
            distance = new PropertyValue(context, null, parser.getAttributeValue(null, "distance"), w / 2 / context.scale, null, true).getValue();
            hidden = new PropertyValue(context, null, parser.getAttributeValue(null, "visibility"), 1, null, false).getValue() == 0;
            bounds.set(x, y, x + w, y + h);
            while (true) {
                int type = parser.next();
                if (type == XmlPullParser.END_DOCUMENT) {
                    return false;
                } else if (type == XmlPullParser.START_TAG && "Trigger".equals(parser.getName())) {
                    TriggerAction trigger = new TriggerAction(context);
                    if (trigger.parseTrigger(parser, "Trigger")) {
                        triggers.add(trigger);
                    }
                } else if (type == XmlPullParser.END_TAG && parser.getName().equals(endTag)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean hitTest(float x, float y) {
        return bounds.contains(x, y);
    }

    @Override
    public void onDragStart(float x, float y) {
        startX = x;
    }

    @Override
    public void onDragEnd(float x, float y) {
        if (Math.abs(x - startX) < distance) return;
        if (name != null) {
            context.setVariable(name + ".state", "1");
        }
        for (TriggerAction trigger : triggers) {
            trigger.perform();
        }
    }

    @Override
    public void onDown(float x, float y) {
    }

    @Override
    public void onUp(float x, float y) {
    }

    @Override
    public boolean isInvisible() {
        return hidden;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onDoubleClick() {
    }

    @Override
    public void handleCommand(String action) {
    }

    @Override
    public void setVisibilityFlag(String action) {
        if (action.equals("true")) hidden = false;
        else if (action.equals("false")) hidden = true;
        else if (action.equals("toggle")) hidden = !hidden;
    }

    @Override
    public void dispatchCommand(String action) {
    }

    @Override
    public String getName() {
        return name;
    }
}
