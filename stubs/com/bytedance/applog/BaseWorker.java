package com.bytedance.applog;

/**
 * Stands for RangersAppLog's BaseWorker (not served): a task the engine runs, repeatedly at getInterval().
 */
public abstract class BaseWorker {

    protected final Engine engine;

    public BaseWorker(Engine engine) {
        this.engine = engine;
    }

    public abstract String getName();

    public abstract boolean execute();

    public abstract long[] getIntervals();

    public abstract boolean isRepeatable();

    public abstract long getInterval();
}
