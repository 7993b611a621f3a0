package com.xm.ark.adcore.core;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** 本机上的 SDK 服务器: 按路径结尾返回 {"result":{"status":200},"data":...} */
public final class LocalAdServer implements AutoCloseable {
    public final List<String> paths = new CopyOnWriteArrayList<>();
    private final Map<String, String> data = new ConcurrentHashMap<>();
    private final HttpServer server;

    public LocalAdServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            String body = "{\"result\":{\"status\":404,\"msg\":\"no such api\"}}";
            for (Map.Entry<String, String> e : data.entrySet()) {
                if (path.endsWith(e.getKey())) {
                    body = "{\"result\":{\"status\":200},\"data\":" + e.getValue() + "}";
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        AdSdkInitializer.getSceneParams().setServerHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public LocalAdServer on(String pathSuffix, String json) {
        data.put(pathSuffix, json);
        return this;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
