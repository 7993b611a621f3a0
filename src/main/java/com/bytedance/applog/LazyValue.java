package com.bytedance.applog;

public abstract class LazyValue<T> {
    public volatile T value;

    public final T get(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = compute(args);
                }
            }
        }
        return value;
    }

    public abstract T compute(Object... args);
}
