package com.obraren.tool.utils;

/**
 * 键值存储: SpHelper 的另一个名字 (NotificationHelper 以此名调用)
 */
public class SpUtils {

    public static long getLong(String key) {
        return SpHelper.getLong(key);
    }

    public static long getLong(String key, long defValue) {
        return SpHelper.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        SpHelper.putLong(key, value);
    }
}
