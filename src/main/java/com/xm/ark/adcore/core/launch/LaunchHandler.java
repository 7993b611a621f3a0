package com.xm.ark.adcore.core.launch;

import android.content.Context;

import com.obraren.tool.web.LaunchHandlerChain;

/**
 * 跳转协议处理: 交给 CommonApp 链好的协议处理链 (LaunchHandlerChain)
 */
public final class LaunchHandler {
    private LaunchHandler() {
    }

    public static boolean launch(Context context, String protocol) {
        return context != null && new LaunchHandlerChain().doLaunch(context, protocol);
    }
}
