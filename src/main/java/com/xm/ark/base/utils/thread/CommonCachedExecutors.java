package com.xm.ark.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 公共缓存线程池
 */
public final class CommonCachedExecutors {
    private static final CommonCachedExecutors INSTANCE = new CommonCachedExecutors();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static CommonCachedExecutors getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runInThread(Runnable runnable) {
        INSTANCE.execute(runnable);
    }
}
