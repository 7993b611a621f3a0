package com.xm.ark.adcore.core.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BooleanCallback;

/**
 * 应用前后台切换: 有页面可见为前台, 切换时通知注册者
 */
public final class ProcessLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleObserver INSTANCE = new ProcessLifecycleObserver();
    private final List<BooleanCallback> callbacks = new CopyOnWriteArrayList<>();
    private int startedCount;

    public static ProcessLifecycleObserver getInstance() {
        return INSTANCE;
    }

    public void register(BooleanCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(BooleanCallback callback) {
        callbacks.remove(callback);
    }

    private void dispatch(boolean foreground) {
        for (BooleanCallback callback : callbacks) {
            callback.onStateChanged2(foreground);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            dispatch(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            dispatch(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
