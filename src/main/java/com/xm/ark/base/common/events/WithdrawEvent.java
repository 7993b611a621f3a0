package com.xm.ark.base.common.events;

/**
 * 提现事件 (EventBus)
 */
public class WithdrawEvent {
    private final int what;

    public WithdrawEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
