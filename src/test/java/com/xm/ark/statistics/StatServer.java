package com.xm.ark.statistics;

import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.core.AdSdkInitializer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

/** Loopback server for the SDK's requests: records each JSON body, answers a gzip JSON. */
public final class StatServer implements AutoCloseable {
    public final List<JSONObject> bodies = new CopyOnWriteArrayList<>();
    public final List<String> paths = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    public volatile String answer = "{\"result\":{\"status\":200}}";
    /** answers by path suffix, before the default answer */
    public final java.util.Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();

    public StatServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] in = exchange.getRequestBody().readAllBytes();
            try {
                bodies.add(new JSONObject(new String(in, StandardCharsets.UTF_8)));
            } catch (Exception e) {
                bodies.add(new JSONObject());
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                String path = exchange.getRequestURI().getPath();
                String reply = answer;
                for (java.util.Map.Entry<String, String> e : answers.entrySet()) {
                    if (path.endsWith(e.getKey())) {
                        reply = e.getValue();
                    }
                }
                gz.write(reply.getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, zipped.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zipped.toByteArray());
            }
        });
        server.start();
        AdSdkInitializer.getSceneParams().setServerHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** all stat items ("data" entries) received so far */
    public JSONArray statItems() {
        JSONArray all = new JSONArray();
        for (JSONObject body : bodies) {
            JSONArray data = body.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                all.put(data.opt(i));
            }
        }
        return all;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
