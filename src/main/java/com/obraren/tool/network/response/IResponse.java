package com.obraren.tool.network.response;

/**
 * 网络请求结果回调
 *
 * @param <T> 解析后的 data 类型
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
