package com.xm.ark.base.net;

import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 在主线程通知请求结果
 */
public final class NetRequestNotify {
    private NetRequestNotify() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> void success(final ICommonRequestListener listener, final T result) {
        if (listener != null) {
            ThreadUtils.runInUIThread(() -> listener.onSuccess(result));
        }
    }

    public static void error(final ICommonRequestListener<?> listener, final String msg) {
        if (listener != null) {
            ThreadUtils.runInUIThread(() -> listener.onFail(msg));
        }
    }
}
