package com.xm.ark.base.utils;

import java.util.UUID;

/**
 * 场景工具
 */
public final class SceneUtil {
    private SceneUtil() {
    }

    /** 每次请求新的会话 id */
    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
