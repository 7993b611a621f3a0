package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 把页面生命周期交给 SessionTracker: 创建 = 打开, 恢复 = 进入页面, 暂停 = 离开页面
 */
public class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final SessionTracker tracker;

    SessionLifecycleCallbacks(SessionTracker tracker) {
        this.tracker = tracker;
    }

    /** 统计 targetActivity (类的全名) 的会话时长 */
    public static void register(Application app, String targetActivity) {
        app.registerActivityLifecycleCallbacks(new SessionLifecycleCallbacks(new SessionTracker(targetActivity)));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        tracker.onPageOpened(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.onPageStatus(activity, 1);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        tracker.onPageStateChanged(activity, 0);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
