package com.quavafen.stepaward.business.web;

import unnamed.Action;

/**
 * 暂存等待网页回调的 JS 调用 (如 adVideo 打开视频页后); 网页回到前台时执行
 */
public final class WebCallbackHolder {
    public static final WebCallbackHolder INSTANCE = new WebCallbackHolder();

    private Action pending;

    private WebCallbackHolder() {
    }

    public void setPending(Action action) {
        pending = action;
    }

    public void clear() {
        pending = null;
    }

    /** 执行并清除暂存的回调 */
    public void runPending() {
        Action action = pending;
        if (action != null) {
            action.invoke();
            pending = null;
        }
    }
}
