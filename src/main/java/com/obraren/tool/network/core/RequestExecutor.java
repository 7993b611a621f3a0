package com.obraren.tool.network.core;

import com.obraren.tool.network.response.IResponse;

import unnamed.RequestCall;
import unnamed.RequestInfo;

public interface RequestExecutor extends RequestCall {

    /**
     * 执行请求
     *
     * @param request  请求的参数
     * @param callback 结果回调
     * @return 请求调用对象
     */
    <T> RequestCall send(RequestInfo request,
                                       IResponse<T> callback);
}
