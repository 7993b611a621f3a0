package com.obraren.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.core.RequestDispatcher;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.network.volley.CommonServerError;
import com.obraren.tool.network.volley.ErrorMapper;

import org.json.JSONObject;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import unnamed.RequestInfo;

/** NetworkClient (initialised by CommonApp) against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {

    // keys the client reads through StringCipher; the server writes them the same way
    static final String OK = StringCipher.decrypt("AvajF8UHsUYg5eTNSeISBg==");
    static final String CODE = StringCipher.decrypt("zG7VrptCsBiKnW+1lRlgXQ==");
    static final String DATA = StringCipher.decrypt("VP0lA0sui+lslkeZunisyQ==");

    public static class Step {
        public String name;
        public int count;
    }

    static class Result<T> {
        T data;
        String code, msg;
        boolean done;
    }

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void reply(int status, String body) {
        server.enqueue(new MockResponse().setResponseCode(status).setBody(body));
    }

    @Test
    public void getParsesJsonReplyIntoBean() throws Exception {
        reply(200, "{\"" + OK + "\":true,\"data\":{\"name\":\"walk\",\"count\":3}}");
        Result<Step> r = new Result<>();
        NetworkClient.lookup(server.url("/steps").toString()).execute(new IResponse<Step>() {
            @Override
            public void onSuccess(Step data) {
                r.data = data;
                r.done = true;
            }

            @Override
            public void onFailure(String code, String msg) {
                r.code = code;
                r.done = true;
            }
        });
        MainLooper.await(() -> r.done);
        assertNull(r.code);
        assertEquals("walk", r.data.name);
        assertEquals(3, r.data.count);
        RecordedRequest req = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("GET", req.getMethod());
        assertEquals("/steps", req.getPath());
        assertTrue(new JSONObject(req.getHeader(StringCipher.decrypt("6LwmEgnyDo4C5J9+5DW2Pg=="))).has("pkgName"));
    }

    @Test
    public void errorRepliesReachOnFailure() throws Exception {
        // business failure: flag false -> CommonServerError -> its code
        reply(200, "{\"" + OK + "\":false,\"" + CODE + "\":1001}");
        // HTTP error -> ServerError -> status code
        reply(500, "{}");
        for (String expected : new String[]{"1001", "500"}) {
            Result<Object> r = new Result<>();
            NetworkClient.lookupWithBrand(server.url("/login").toString()).addParam("user", "u1")
                    .execute(new IResponse<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            r.done = true;
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            r.code = code;
                            r.done = true;
                        }
                    });
            MainLooper.await(() -> r.done);
            assertEquals(expected, r.code);
            RecordedRequest req = server.takeRequest(1, TimeUnit.SECONDS);
            assertEquals("POST", req.getMethod());
            // params travel wrapped under the data key
            assertEquals("u1", new JSONObject(req.getBody().readUtf8()).getJSONObject(DATA).getString("user"));
        }
    }

    @Test
    public void methodCodesMapToHttpMethods() throws Exception {
        String[] expected = {"TRACE", "GET", "POST", "PUT", "DELETE"};
        for (int code = 0; code <= 4; code++) {
            reply(200, "{\"" + OK + "\":true}");
            Result<Object> r = new Result<>();
            RequestDispatcher.getInstance().execute(new RequestInfo(code, server.url("/m").toString()), new IResponse<Object>() {
                @Override
                public void onSuccess(Object data) {
                    r.done = true;
                }

                @Override
                public void onFailure(String c, String msg) {
                    r.done = true;
                }
            });
            RecordedRequest req = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(req);
            assertEquals(expected[code], req.getMethod());
            MainLooper.await(() -> r.done);
        }
    }

    @Test
    public void errorMapperCodes() {
        CommonServerError business = new CommonServerError("body");
        business.setCode(7);
        assertEquals(Pair.create("7", "body"), ErrorMapper.mapError(business));
        Pair<String, String> timeout = ErrorMapper.mapError(new TimeoutError());
        assertEquals(StringCipher.decrypt("heI03Qwm4/CnPKwJ1ZDCiw=="), timeout.first);
        NetworkResponse resp = new NetworkResponse(503, new byte[0], false, 0, null);
        assertEquals("503", ErrorMapper.mapError(new ServerError(resp)).first);
    }
}
