package unnamed;

import android.content.Context;

import com.fenberen.ringshow.accessibilitysuper.ui.AccessibilityGuideHelper;

/**
 * 自动修复的引导窗口状态: sendAction(1) 会话开始, sendAction(0) 结束会话
 */
public class GuideWindowManager {
    private static GuideWindowManager instance;
    private boolean running;

    public static synchronized GuideWindowManager getInstance(Context context) {
        if (instance == null) {
            instance = new GuideWindowManager();
        }
        return instance;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void sendAction(Context context, byte action) {
        if (action == 0) {
            AccessibilityGuideHelper.getInstance(context).stopFix();
            stop();
        } else {
            running = true;
        }
    }
}
