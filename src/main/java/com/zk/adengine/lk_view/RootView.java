package com.zk.adengine.lk_view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.xmlpull.v1.XmlPullParser;

import unnamed.ActionContext;
import unnamed.ChildElement;
import unnamed.ParserHandler;
import unnamed.TouchListener;
import unnamed.WidgetElement;

/**
 * 场景根视图：根标签即最外层分组（另外处理 Video 标签），按文档顺序叠放元素视图并分发触摸给控件
 */
public class RootView extends FrameLayout {
    private final ActionContext engineUtil;
    private ElementGroup rootGroup;
    private TouchListener touched;
    private TouchListener lastClicked;
    private long lastClickTime;

    public RootView(ActionContext util) {
        super(util.context);
        this.engineUtil = util;
    }

    /**
     * 根标签属性 screenWidth/screenHeight 为设计尺寸，元素坐标按 屏宽/设计宽 缩放
     */
    public boolean loadScene(XmlPullParser parser) throws Exception {
        int type = parser.getEventType();
        while (type != XmlPullParser.START_TAG) {
            if (type == XmlPullParser.END_DOCUMENT) return false;
            type = parser.next();
        }
        String tag = parser.getName();
        engineUtil.name = parser.getAttributeValue(null, "name");
        String width = parser.getAttributeValue(null, "screenWidth");
        String height = parser.getAttributeValue(null, "screenHeight");
        engineUtil.width = width == null ? 0 : Integer.parseInt(width);
        engineUtil.height = height == null ? 0 : Integer.parseInt(height);
        if (engineUtil.width > 0) {
            engineUtil.scale = ActionContext.screenWidthPx / engineUtil.width;
        }
        engineUtil.use16By9 = "true".equals(parser.getAttributeValue(null, "use16By9"));
        rootGroup = new ElementGroup(engineUtil);
        rootGroup.tagHandlers.put("Video", new ParserHandler<XmlPullParser, Void>() {
            @Override
            public Void handle(XmlPullParser arg) {
                parseVideo(arg);
                return null;
            }
        });
        if (!rootGroup.parseElement(parser, tag)) {
            return false;
        }
        rootGroup.notifyChildren("x");
        for (TouchListener control : engineUtil.controls) {
            if (control instanceof WidgetElement) ((WidgetElement) control).updateBounds();
        }
        return true;
    }

    private void parseVideo(XmlPullParser parser) {
        AdContentView video = new AdContentView(engineUtil);
        addView(video);
        if (video.parseContent(parser, "Video") && video.getName() != null) {
            engineUtil.elements.put(video.getName(), video);
        }
    }

    public ElementGroup getRootGroup() {
        return rootGroup;
    }

    public void addElement(ChildElement element) {
        rootGroup.addChild(element);
        if (element instanceof View) addElementView((View) element);
    }

    void addElementView(View view) {
        if (view.getParent() == null) addView(view);
    }

    /** 场景显示/隐藏时开始/暂停视频 */
    public void onVisible(boolean shown) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AdContentView) {
                AdContentView video = (AdContentView) getChildAt(i);
                if (shown) video.reloadContent();
                else video.resetPlayback();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                for (int i = engineUtil.controls.size() - 1; i >= 0; i--) {
                    TouchListener control = engineUtil.controls.get(i);
                    if (!control.isInvisible() && control.hitTest(x, y)) {
                        touched = control;
                        control.onDragStart(x, y);
                        control.onDown(x, y);
                        break;
                    }
                }
                if (engineUtil.reportSender != null)
                    engineUtil.reportSender.onTouchDown(event, (int) event.getRawX(), (int) event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (engineUtil.reportSender != null)
                    engineUtil.reportSender.onTouchMove(event, (int) event.getRawX(), (int) event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touched != null) {
                    touched.onDragEnd(x, y);
                    touched.onUp(x, y);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && touched.hitTest(x, y)) {
                        long now = SystemClock.uptimeMillis();
                        if (touched == lastClicked && now - lastClickTime < 300) {
                            touched.onDoubleClick();
                            lastClicked = null;
                        } else {
                            touched.onClick();
                            lastClicked = touched;
                            lastClickTime = now;
                        }
                    }
                    touched = null;
                }
                if (engineUtil.reportSender != null)
                    engineUtil.reportSender.onTouchUp(event, (int) event.getRawX(), (int) event.getRawY());
                break;
        }
        return true;
    }
}
