package com.obraren.tool.network.core;

/**
 * 服务端返回的外层包装，fastjson 按泛型填充 data
 */
public class ResponseBean<T> {

    public T data;
}
