package com.xm.ark.base.net;

import android.content.Context;

/**
 * SDK 网络控制器基类: 子类给出服务名, 以此拼接接口地址
 */
public abstract class BaseNetController {
    protected final Context mContext;

    protected BaseNetController(Context context) {
        this.mContext = context == null ? null : context.getApplicationContext();
    }

    protected abstract String getFunName();

    protected String getUrl(String funcPath) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), funcPath);
    }

    /** 新接口地址: 子类可改用其它主机 */
    protected String getNewUrl(String path) {
        return getUrl(path);
    }

    /** 统计服务 (xmsensors) 的地址: 与业务接口同一主机 */
    protected String getHostXmsensors(String hostKey) {
        return getUrl(hostKey);
    }

    protected NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }
}
