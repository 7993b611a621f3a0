package com.obraren.tool.utils;

/**
 * root 标记（AppConfig.build 设置）；value 为其字符串形式
 */
public class RootChecker {

    public static String value = String.valueOf(false);

    public static void setRooted(boolean rooted) {
        value = String.valueOf(rooted);
    }
}
