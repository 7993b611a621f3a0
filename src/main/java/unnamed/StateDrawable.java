package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.zk.adengine.lk_view.ElementGroup;

import org.xmlpull.v1.XmlPullParser;

public class StateDrawable {
    protected ElementGroup parentGroup;

    private com.zk.adengine.lk_view.RootView rootGroup;
    private ArrayList<ChildElement> children;
    private ActionContext context;
    private boolean active;
    private HashMap<String, ParserHandler<XmlPullParser, Void>> tagHandlers;
    private TriggerAction trigger;

    public StateDrawable(ActionContext actionContext) {
        context = actionContext;
        rootGroup = actionContext.rootView;
        children = new ArrayList<>();
        registerTagHandlers();
    }

    private void parseText(XmlPullParser xmlPullParser) {
        com.zk.adengine.lk_view.TextElement text = new com.zk.adengine.lk_view.TextElement(context);
        if (text.parse(xmlPullParser, "Text")) {
            if (parentGroup != null) {
                text.setParentGroup(parentGroup);
            } else {
                rootGroup.addElement(text);
            }
            children.add(text);
        }
    }

    private void parseImageNumber(XmlPullParser xmlPullParser) {
        com.zk.adengine.lk_view.ImageNumberElement imageNumber = new com.zk.adengine.lk_view.ImageNumberElement(context);
        if (imageNumber.parse(xmlPullParser, "ImageNumber")) {
            if (parentGroup != null) {
                imageNumber.setParentGroup(parentGroup);
            } else {
                rootGroup.addElement(imageNumber);
            }
            children.add(imageNumber);
        }
    }

    private void parseImage(XmlPullParser xmlPullParser) {
        com.zk.adengine.lk_view.ImageElement image = new com.zk.adengine.lk_view.ImageElement(context);
        if (image.parse(xmlPullParser, "Image")) {
            if (parentGroup != null) {
                image.setParentGroup(parentGroup);
            } else {
                rootGroup.addElement(image);
            }
            children.add(image);
        }
    }

    private void parseTrigger(XmlPullParser xmlPullParser) {
        this.trigger = new TriggerAction(this.context);
        if (!this.trigger.parseTrigger(xmlPullParser, "Trigger")) {
            this.trigger = null;
        }
    }

    private void parseFrame(XmlPullParser xmlPullParser) {
        com.zk.adengine.lk_view.FrameElement frame = new com.zk.adengine.lk_view.FrameElement(context);
        if (frame.parse(xmlPullParser, "Frame")) {
            if (parentGroup != null) {
                frame.setParentGroup(parentGroup);
            } else {
                rootGroup.addElement(frame);
            }
            children.add(frame);
        }
    }

    private void parseGroup(XmlPullParser xmlPullParser) {
        ElementGroup group = new ElementGroup(context);
        if (group.parseElement(xmlPullParser, "Group")) {
            if (parentGroup != null) {
                group.setParentGroup(parentGroup);
            } else {
                rootGroup.addElement(group);
            }
            children.add(group);
        }
    }

    private void registerTagHandlers() {
        tagHandlers = new HashMap<>();
        this.tagHandlers.put("Image" , new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser xmlPullParser) {
                parseImage(xmlPullParser);
                return null;
            }
        });
        this.tagHandlers.put("Frame", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser xmlPullParser) {
                parseFrame(xmlPullParser);
                return null;
            }
        });
        this.tagHandlers.put("Text", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser xmlPullParser) {
                parseText(xmlPullParser);
                return null;
            }
        });
        this.tagHandlers.put("ImageNumber", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser xmlPullParser) {
                parseImageNumber(xmlPullParser);
                return null;
            }
        });
        this.tagHandlers.put("Group", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser xmlPullParser) {
                parseGroup(xmlPullParser);
                return null;
            }
        });
        this.tagHandlers.put("Trigger", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser xmlPullParser) {
                parseTrigger(xmlPullParser);
                return null;
            }
        });
    }


    public void start() {
        Iterator it = this.children.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ChildElement element = (ChildElement) it.next();
            element.setActive(1.0f);
            element.setVisibility(1.0f);
            element.playAnimations();
        }
        if (this.trigger != null) {
            this.trigger.perform();
        }
        this.active = true;

    }

    public void setOffset(float f, float f2) {
        Iterator it = this.children.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            ((ChildElement) it.next()).setPositionOffset(f, f2);
        }
    }

    public void deactivate(boolean z) {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ChildElement element = (ChildElement) it.next();
            if (z) {
                element.stopAnimations();
            } else {
                element.startAnimations(); // ElementGroup.startAnimations 挂起动画
            }
            element.setActive(0.0f);
            element.setVisibility(0.0f);
        }
        this.active = false;
    }


    public boolean parseUntilEndTag(XmlPullParser parser , String tagName) {
        try {
            while (true) {
                int type = parser.next();
                if (type == XmlPullParser.END_DOCUMENT) {
                    return false;
                }

                switch (type) {
                    case XmlPullParser.START_TAG:
                        ParserHandler<XmlPullParser, Void> func = tagHandlers.get(parser.getName());
                        if (func != null) {
                            func.handle(parser);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals(tagName)) {
                            return true;
                        }
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setRootGroup(ElementGroup elementGroup) {
        this.parentGroup = elementGroup;
    }

    public boolean isStarted() {
        return this.active;
    }
}
