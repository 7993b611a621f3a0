package com.bytedance.applog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClickEvent extends CustomEvent {

    public boolean enabled;

    /**
     * 所从属的Page标识
     */
    public String pageKey;

    /**
     * 控件路径
     */
    public String elementPath;

    /**
     * 控件内容
     */
    public ArrayList<String> texts;

    /**
     * 控件位置
     */
    public ArrayList<String> positions;

    /**
     * 控件宽度
     */
    public int elementWidth;

    /**
     * 控件高度
     */
    public int elementHeight;

    /**
     * 触摸位置x
     */
    public int touchX;

    /**
     * 触摸位置y
     */
    public int touchY;

    public ArrayList<String> extraPositions;

    public ClickEvent(String pageKey, String elementPath, int elementWidth, int elementHeight,
                      int touchX, int touchY, ArrayList<String> texts, ArrayList<String> positions) {
        super("bav2b_click", true, null);
        this.pageKey = pageKey;
        this.elementPath = elementPath;
        this.texts = texts;
        this.positions = positions;
        this.elementWidth = elementWidth;
        this.elementHeight = elementHeight;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    public ClickEvent(String pageKey, String elementPath, int elementWidth, int elementHeight,
                      int touchX, int touchY, ArrayList<String> texts,
                      ArrayList<String> positions, ArrayList<String> extraPositions) {
        super("bav2b_click", true, null);
        this.pageKey = pageKey;
        this.elementPath = elementPath;
        this.texts = texts;
        this.positions = positions;
        this.elementWidth = elementWidth;
        this.elementHeight = elementHeight;
        this.touchX = touchX;
        this.touchY = touchY;
        this.extraPositions = extraPositions;
    }

    @Override
    public void buildJson() throws JSONException {
        if (paramsJson == null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("element_path", this.elementPath);
            jsonObject.put("page_key", this.pageKey);
            if (this.positions != null && this.positions.size() > 0) {
                jsonObject.put("positions", new JSONArray(this.positions));
            }
            if (this.texts != null && this.texts.size() > 0) {
                jsonObject.put("texts", new JSONArray(this.texts));
            }
            jsonObject.put("element_width", elementWidth);
            jsonObject.put("element_height", elementHeight);
            jsonObject.put("touch_x", touchX);
            jsonObject.put("touch_y", touchY);
            paramsJson = jsonObject.toString();
        }
    }
}
