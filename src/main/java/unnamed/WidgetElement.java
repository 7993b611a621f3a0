package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import com.zk.adengine.lk_view.ElementGroup;

public class WidgetElement implements PropertyValue.PropertyListener, TouchListener, ViewEventListener {
    protected String name;
    protected ElementGroup parentView = null;
    protected ActionContext context = null;
    protected RectF bounds;
    protected PropertyValue visibilityAttr;
    protected PropertyValue xAttr;
    protected PropertyValue yAttr;
    protected PropertyValue widthAttr;
    protected PropertyValue heightAttr;
    protected boolean hidden = false;
    protected StateDrawable normalState;
    protected StateDrawable pressedState;
    protected ArrayList<TriggerAction> triggers;

    public WidgetElement(ActionContext actionctx){
        context = actionctx;
        bounds = new RectF();
        triggers = new ArrayList();
    }

    @Override
    public boolean hitTest(float x, float y) {
        return bounds.contains(x,y);
    }

    @Override
    public void onDragStart(float x, float y) {

    }

    @Override
    public void onDragEnd(float x, float y) {

    }
    @Override
    public void onDown(float x, float y) {
        for(TriggerAction tri : triggers){
            if(tri.eventType != null && tri.eventType.equals("down")){
                tri.perform();
            }
        }
        if(pressedState != null){
            pressedState.start();
        }
        if(normalState != null){
            normalState.deactivate(true);
        }
    }

    @Override
    public void onUp(float x, float y) {
        for(TriggerAction tri : triggers){
            if(tri.eventType != null && tri.eventType.equals("up")){
                tri.perform();
            }
        }
        if(pressedState != null){
            pressedState.deactivate(true);
        }
        if(normalState != null){
            normalState.start();
        }
    }
    @Override
    public void handleCommand(String param){

    }
    @Override
    public boolean isInvisible() {
        if(hidden) {
            return true;
        }

        return parentView != null ? parentView.getVisibility() != 1.0f : false;
    }
    @Override
    public void onClick() {
        for(TriggerAction tri : triggers){
            if(tri.eventType != null && tri.eventType.equals("click")){
                tri.perform();
            }
        }
        if(pressedState != null){
            pressedState.deactivate(true);
        }
        if(normalState != null){
            normalState.start();
        }
    }
    @Override
    public void onDoubleClick() {
        for(TriggerAction tri : triggers){
            if(tri.eventType != null && tri.eventType.equals("double")){
                tri.perform();
            }
        }
    }

    @Override
    public String getName(){
        return name;
    }

    public void setParentView(ElementGroup group){
        parentView = group;
    }

    @Override
    public void onPropertyChanged(String name, float value) {
        if(name != null && name.equals(resolveAttr(visibilityAttr,"visibility"))){//可见设置变化
            hidden = value > 0.0f ? false : true;
        }else {
            updateBounds();
        }
    }

    private void parseChild(XmlPullParser parser){
        if("Trigger".equals(parser.getName())){
            TriggerAction tri = new TriggerAction(context);
            if(tri.parseTrigger(parser,"Trigger")){
                triggers.add(tri);
            }
        }else if(parser.getName().equals("Normal")){
            normalState = new StateDrawable(context);
            normalState.setRootGroup(parentView);
            if(!normalState.parseUntilEndTag(parser,"Normal")){
                normalState = null;
            }
        }else if(parser.getName().equals("Pressed")){
            pressedState = new StateDrawable(context);
            pressedState.setRootGroup(parentView);
            if(!pressedState.parseUntilEndTag(parser,"Pressed")){
                pressedState = null;
            }
        }

    }
    public boolean parseTag(XmlPullParser parser,String endTag){
        try{
            name = parser.getAttributeValue(null,"name");
            xAttr = new PropertyValue(context,null,parser.getAttributeValue(null,"x"),0.0f,(PropertyValue.PropertyListener)this,true);
            yAttr = new PropertyValue(context,null,parser.getAttributeValue(null,"y"),0.0f,(PropertyValue.PropertyListener)this,true);
            widthAttr = new PropertyValue(context,null,parser.getAttributeValue(null,"w"),0.0f,(PropertyValue.PropertyListener)this,true);
            heightAttr = new PropertyValue(context,null,parser.getAttributeValue(null,"h"),0.0f,(PropertyValue.PropertyListener)this,true);
            visibilityAttr = new PropertyValue(context,"visibility",parser.getAttributeValue(null,"visibility"),1.0f,(PropertyValue.PropertyListener)this,false);
            //设置区域范围（用来后面触摸判断）
            updateBounds();
            while(true){
                int type = parser.next();
                if(type == XmlPullParser.END_DOCUMENT){
                    break;
                }
                else if(type == XmlPullParser.START_TAG){
                    parseChild(parser);
                }
                else if(type == XmlPullParser.END_TAG && parser.getName().equals(endTag)){
                    //把默认状态强制设置到初始状态
                    if(normalState != null){
                        normalState.start();
                    }
                    if(pressedState != null){
                        pressedState.deactivate(true);
                    }
                    //添加到显示列表
                    if(parentView != null){
                        parentView.addButton(this);
                    }
                    return true;

                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

        return false;
    }

    public String resolveAttr(PropertyValue attr,String defaultValue){
        return attr != null ? attr.propertyName : defaultValue;
    }
    public void updateBounds(){
        if(xAttr == null || yAttr == null || widthAttr == null || heightAttr == null){
            return;
        }
        bounds.set(xAttr.getValue(),yAttr.getValue(),xAttr.getValue() + widthAttr.getValue(),
                yAttr.getValue() + heightAttr.getValue());
        if(parentView != null)
            bounds.offset(parentView.getX(),parentView.getY());
    }

    @Override
    public void setVisibilityFlag(String param) {
        boolean flag = true;
        if(param.equals("true")){
            flag = false;
        }else if(param.equals("false")){
            flag = true;
        }else if(param.equals("toggle")){
            flag = !hidden;
        }else{
            return;
        }
        hidden = flag;
    }

    @Override
    public void dispatchCommand(String param) {
        setVisibilityFlag(param);
    }


}
