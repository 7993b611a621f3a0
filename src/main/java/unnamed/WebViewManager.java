package unnamed;

import android.content.Context;
import android.view.View;

import com.zk.adengine.lk_view.AdContentView;

import java.util.HashMap;
import java.util.Map;

/**
 * 场景视图管理：按场景文件路径创建场景视图，参数作为场景变量，跟随宿主的暂停/恢复/销毁
 */
public class WebViewManager {
    private final Context context;
    private final ReportSender sender;
    private final HashMap<String, String> params = new HashMap<>();
    private AdViewWrapper wrapper;
    private int preload;
    private boolean muted;

    public WebViewManager(Context context, ReportSender sender) {
        this.context = context;
        this.sender = sender;
    }

    /** 非 0：只预加载，onResume 时才开始播放 */
    public void setPreload(int preload) {
        this.preload = preload;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (wrapper == null) return;
        for (Object element : wrapper.engine.elements.values()) {
            if (element instanceof AdContentView) {
                ((AdContentView) element).setVideoMute(muted);
            }
        }
    }

    public void setParam(String key, String value) {
        params.put(key, value);
        if (wrapper != null) wrapper.setVariable(key, value);
    }

    public View createView(String scenePath, AdEventListener listener) {
        wrapper = new AdViewWrapper(context, sender);
        View view = wrapper.engine.load(scenePath);
        if (view == null) {
            wrapper.release();
            wrapper = null;
            return null;
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            wrapper.setVariable(param.getKey(), param.getValue());
        }
        setMuted(muted);
        if (preload == 0) wrapper.start();
        return view;
    }

    public void onResume() {
        if (wrapper != null) wrapper.start();
    }

    public void onPause() {
        if (wrapper != null) wrapper.engine.pause();
    }

    public void destroy() {
        if (wrapper != null) {
            wrapper.release();
            wrapper = null;
        }
    }
}
