package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.xm.ark.base.common.BaseWebInterface;

/**
 * 广告页面调度: 主线程任务, 下一个 SDK 网页要挂的 JS 接口, 网页关闭回调
 */
public class AdDispatcher {
    private static final AdDispatcher INSTANCE = new AdDispatcher();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Pair<String, Class<? extends BaseWebInterface>> jsBridgeEntry;
    private PageCloseListener pageCloseListener;

    public static AdDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** 登记 JS 接口: name 为网页里的对象名, clazz 需有 (Context, WebView, IBaseWebViewContainer) 构造 */
    @SuppressWarnings("unchecked")
    public void register(String name, Class<?> clazz) {
        if (clazz != null && BaseWebInterface.class.isAssignableFrom(clazz)) {
            jsBridgeEntry = new Pair<>(name, (Class<? extends BaseWebInterface>) clazz);
        }
    }

    public Pair<String, Class<? extends BaseWebInterface>> getJsBridgeEntry() {
        return jsBridgeEntry;
    }

    public PageCloseListener getPageCloseListener() {
        return pageCloseListener;
    }
}
