package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.zk.adengine.lk_view.ImageLayerView;
import com.zk.adengine.lk_view.TextLayerView;

public class AdViewWrapper {
    public ActionContext engine;

    public AdViewWrapper(Context context, ReportSender sender) {
        engine = new ActionContext(context, sender);
    }

    public void reset() {
        engine.reset();
    }

    public void setSpeed(int speed) {
        engine.setSpeed(speed);
    }

    public void setFrame(int frame) {
        engine.setFrame(frame);
    }

    public int getHeight() {
        return engine.height;
    }

    public int getWidth() {
        return engine.width;
    }

    public void setAutoPlay(boolean autoPlay) {
        engine.setAutoPlay(autoPlay);
    }

    public void addListener(EngineListener engineListener) {
        engine.addListener(engineListener);
    }

    public void setVariable(String key, String value) {
        if (engine.variableStore != null)
            engine.variableStore.setValue(key, value);
    }

    public void release() {
        engine.release();
    }

    public void start() {
        engine.start();
    }

    public View findView(String id, ViewEventListener viewEvent) {
        return engine.findView(id, viewEvent);
    }

    public float getScale() {
        return engine.scale;
    }

    public float getFloatValue(String expression) {
        return engine.getFloatValue(expression);
    }

    public String getName() {
        return engine.name;
    }

    public void setBitmapOf(View v, String key, Bitmap bitmap) {
        if(v == null) return;
        if (v instanceof ImageLayerView) {
            ((ImageLayerView) v).setBitmap(key, bitmap);
        }
    }

    public View findViewById(String id) {
        return engine.findViewById(id);
    }

    public int getLoopCount() {
        return engine.loopCount;
    }

    public void setTextOf(View v, String text) {
        if(v == null) return;
        if (v instanceof TextLayerView) {
            ((TextLayerView) v).setText(text);
        }
    }

    public String getStringValue(String str) {
        if (engine.variableStore != null) {
            return engine.variableStore.getValue(str);
        }
        return null;
    }

}
