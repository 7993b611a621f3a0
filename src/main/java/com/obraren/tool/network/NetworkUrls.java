package com.obraren.tool.network;

/**
 * 接口地址拼接：接口主机 + 路径。各处的 buildUrl / resolve 均指向这里
 */
public class NetworkUrls {

    /** 接口主机；系统属性 obraren.api.host 或 setHost 可改指（测试时指向本机） */
    private static String host = System.getProperty("obraren.api.host", "https://tool.example/");

    public static void setHost(String apiHost) {
        host = apiHost;
    }

    public static String getHost() {
        return host;
    }

    public static String buildUrl(String path) {
        if (path == null) {
            return host;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        if (!host.endsWith("/") && !path.startsWith("/")) {
            return host + "/" + path;
        }
        return host + path;
    }
}
