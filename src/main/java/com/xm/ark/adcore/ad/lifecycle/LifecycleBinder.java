package com.xm.ark.adcore.ad.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 把观察者绑定到页面的生命周期上
 */
public final class LifecycleBinder {
    private LifecycleBinder() {
    }

    public static LifecycleObservable bind(Activity activity, LifecycleObserver observer) {
        if (!(activity instanceof LifecycleOwner)) {
            return null;
        }
        Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        lifecycle.addObserver(observer);
        return new LifecycleObservable(lifecycle);
    }

    /** 已绑定的生命周期, 可注销观察者 */
    public static final class LifecycleObservable {
        private final Lifecycle lifecycle;

        LifecycleObservable(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void unregister(LifecycleObserver observer) {
            lifecycle.removeObserver(observer);
        }
    }
}
