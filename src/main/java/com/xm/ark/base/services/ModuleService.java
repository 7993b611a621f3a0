package com.xm.ark.base.services;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块服务注册表: 各模块初始化时登记接口的实现
 */
public final class ModuleService {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private ModuleService() {
    }

    public static synchronized <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        return (T) SERVICES.get(type);
    }
}
