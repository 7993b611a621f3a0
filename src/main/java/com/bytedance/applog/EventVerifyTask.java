package com.bytedance.applog;

public class EventVerifyTask extends BaseWorker {

    public final String eventName;

    public EventVerifyTask(Engine config, String eventName) {
        super(config);
        this.eventName = eventName;
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public boolean execute() {
        EventVerifyHelper.sendEvent(null, eventName);
        return true;
    }

    @Override
    public long[] getIntervals() {
        return new long[]{1000L};
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getInterval() {
        return 1000L;
    }
}
