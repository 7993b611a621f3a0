package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.View;

import com.zk.adengine.lk_view.AdContentView;
import com.zk.adengine.lk_view.RootView;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 场景引擎：解析场景 XML，持有元素表、变量、控件和动画时钟
 */
public class ActionContext {
    public static float screenWidthPx;
    public static float screenHeightPx;

    public Context context;
    public ReportSender reportSender;
    public String basePath = "";
    public String name;
    public HashMap<String, Object> elements = new HashMap<>();
    public ArrayList<TouchListener> controls = new ArrayList<>();
    public VariableStore variableStore = new VariableStore();
    public RootView rootView;
    public PlayCallback playCallback;
    public long progressInterval = 1000;
    public boolean use16By9;
    public boolean released;
    public float scale = 1f;
    public int width;
    public int height;
    public int loopCount;

    private final ArrayList<TickTimer> animations = new ArrayList<>();
    private final ArrayList<EngineListener> listeners = new ArrayList<>();
    private final HashMap<String, ViewEventListener> viewListeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long tickInterval = 16;
    private boolean running;

    public interface PlayCallback {
        void onPlay(String name);

        void onStop(String name);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            for (TickTimer animation : new ArrayList<>(animations)) {
                animation.update();
            }
            loopCount++;
            handler.postDelayed(this, tickInterval);
        }
    };

    public ActionContext(Context context, ReportSender sender) {
        this.context = context;
        this.reportSender = sender;
        GlobalState.soundManager = sender;
        if (screenWidthPx == 0 || screenHeightPx == 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenWidthPx = metrics.widthPixels;
            screenHeightPx = metrics.heightPixels;
        }
        rootView = new RootView(this);
    }

    /**
     * 加载场景文件（图片、声音等资源相对于它所在的目录）
     */
    public View load(String scenePath) {
        File file = new File(scenePath);
        String dir = file.getParent() == null ? "" : file.getParent() + File.separator;
        try (InputStream in = new FileInputStream(file)) {
            return load(in, dir);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public View load(InputStream in, String dir) throws Exception {
        basePath = dir;
        GlobalState.resourceDir = dir;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        if (!rootView.loadScene(parser)) {
            return null;
        }
        for (EngineListener listener : listeners) {
            listener.onLoaded(this);
        }
        if (reportSender != null) {
            reportSender.notifyLoaded();
        }
        return rootView;
    }

    public void registerAnimation(TickTimer animation) {
        animations.add(animation);
    }

    public void setVariable(String key, String value) {
        variableStore.setValue(key, value);
    }

    public float getFloatValue(String expression) {
        return new PropertyValue(this, null, expression, 0, null, false).getValue();
    }

    public void addListener(EngineListener listener) {
        listeners.add(listener);
    }

    /** 开始：启动全部动画和时钟 */
    public void start() {
        for (TickTimer animation : animations) {
            animation.start();
            animation.resume();
        }
        if (!running) {
            running = true;
            handler.post(tick);
        }
        rootView.onVisible(true);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
        for (TickTimer animation : animations) {
            animation.pause();
        }
        rootView.onVisible(false);
    }

    /** 动画回到第一帧 */
    public void reset() {
        for (TickTimer animation : animations) {
            animation.stop();
        }
        loopCount = 0;
    }

    public void setSpeed(int intervalMs) {
        if (intervalMs > 0) tickInterval = intervalMs;
    }

    public void setFrame(int fps) {
        if (fps > 0) tickInterval = 1000 / fps;
    }

    public void setAutoPlay(boolean autoPlay) {
        for (Object element : elements.values()) {
            if (element instanceof AdContentView) {
                ((AdContentView) element).setPlaybackFlags(autoPlay, false);
            }
        }
    }

    public View findViewById(String id) {
        Object element = elements.get(id);
        return element instanceof View ? (View) element : null;
    }

    /** 取元素视图，并让名为 id 的 Command 交给 viewEvent 处理 */
    public View findView(String id, ViewEventListener viewEvent) {
        if (viewEvent != null) {
            viewListeners.put(id, viewEvent);
        }
        return findViewById(id);
    }

    public ViewEventListener getViewListener(String id) {
        ViewEventListener listener = viewListeners.get(id);
        if (listener == null && elements.get(id) instanceof ViewEventListener) {
            listener = (ViewEventListener) elements.get(id);
        }
        return listener;
    }

    public void release() {
        released = true;
        running = false;
        handler.removeCallbacksAndMessages(null);
        for (Object element : elements.values()) {
            if (element instanceof AdContentView) {
                ((AdContentView) element).releaseContent();
            }
        }
        animations.clear();
        controls.clear();
        elements.clear();
        viewListeners.clear();
        variableStore.clear();
    }
}
