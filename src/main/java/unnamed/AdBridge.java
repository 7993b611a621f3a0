package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * 场景桥接动作：open(url) 打开链接、mute(1/0) 静音、param(key, value) 设场景参数；
 * 宿主未恢复时先排队，onResume 后执行
 */
public class AdBridge {
    private final Context context;
    private final WebViewManager manager;
    private final ArrayList<Object[]> pending = new ArrayList<>();
    private boolean resumed;

    public AdBridge(Context context, WebViewManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public void handleAction(String action, String[] params, boolean resumed) {
        this.resumed = resumed;
        if (!resumed) {
            pending.add(new Object[]{action, params});
            return;
        }
        if ("open".equals(action) && params.length > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params[0]));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 无可处理该链接的应用，忽略
            }
        } else if ("mute".equals(action) && params.length > 0) {
            manager.setMuted("1".equals(params[0]));
        } else if ("param".equals(action) && params.length > 1) {
            manager.setParam(params[0], params[1]);
        }
    }

    public void onResume() {
        resumed = true;
        ArrayList<Object[]> actions = new ArrayList<>(pending);
        pending.clear();
        for (Object[] action : actions) {
            handleAction((String) action[0], (String[]) action[1], true);
        }
    }

    public void onPause() {
        resumed = false;
    }

    public void destroy() {
        pending.clear();
    }
}
