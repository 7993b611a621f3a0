package com.obraren.tool.web;

import android.content.Context;

/**
 * 跳转协议处理的基类：自己处理不了时交给下一个（ServiceLoader 加载，需公开无参构造）
 */
public abstract class BaseModuleProtocolHandle implements LaunchHandle {

    private LaunchHandle nextLaunchHandle;

    @Override
    public void setNextLaunchHandle(LaunchHandle handle) {
        this.nextLaunchHandle = handle;
    }

    @Override
    public boolean doLaunch(Context context, String uri) {
        if (handleProtocol(context, uri)) {
            return true;
        }
        return nextLaunchHandle != null && nextLaunchHandle.doLaunch(context, uri);
    }

    /**
     * @return true 表示已处理
     */
    protected abstract boolean handleProtocol(Context context, String uri);
}
