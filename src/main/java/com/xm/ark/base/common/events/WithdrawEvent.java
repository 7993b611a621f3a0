package com.xm.ark.base.common.events;

/**
 * 提现事件 (EventBus)
 */
public class WithdrawEvent {
    private final int what;
    private final Object data;

    public WithdrawEvent(int what) {
        this(what, null);
    }

    /** data: 提现结果 (WithdrawBean) */
    public WithdrawEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getWhat() {
        return what;
    }
}
