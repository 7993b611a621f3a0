package com.obraren.tool.core.bus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于 LiveData 的事件总线：按 key 发送和监听
 */
public class BusHelper {

    private static final Map<String, MutableLiveData<Object>> channels = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static synchronized MutableLiveData<Object> channel(String key) {
        MutableLiveData<Object> data = channels.get(key);
        if (data == null) {
            data = new MutableLiveData<>();
            channels.put(key, data);
        }
        return data;
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(String key, Object value) {
        if (isMainThread()) {
            channel(key).setValue(value);
        } else {
            channel(key).postValue(value);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void observe(String key, LifecycleOwner owner, Observer<T> observer) {
        Runnable r = () -> channel(key).observe(owner, (Observer<Object>) observer);
        if (isMainThread()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /**
     * 不绑定生命周期的监听
     */
    @SuppressWarnings("unchecked")
    public static void observe(String key, Observer<Integer> observer) {
        Runnable r = () -> channel(key).observeForever((Observer) observer);
        if (isMainThread()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }
}
