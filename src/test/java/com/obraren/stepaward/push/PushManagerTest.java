package com.obraren.stepaward.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obraren.step_obraren.StringCipher;
import com.obraren.stepaward.push.data.PushMessageInfo;
import com.obraren.tool.network.NetworkUrls;
import com.xm.ark.adcore.web.CommonWebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** PushManager (created by CommonApp) opens the page a protocol push names and reports the client id. */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    private final MockWebServer server = new MockWebServer();

    /** The singleton outlives earlier tests' applications in this sandbox: each test starts from its own */
    @Before
    public void newInstance() throws Exception {
        Field instance = PushManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void protocolPushOpensPageAndClientIdIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushMessageInfo info = new PushMessageInfo();
        info.setResponseType(1);
        info.setResponseParams("https://127.0.0.1/task?pushEvent=push_click&id=5");
        PushManager.getInstance(app).handleMessage(info);
        // the protocol goes down the launch chain: a web address opens the SDK web page
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());

        NetworkUrls.setHost(server.url("/").toString());
        server.enqueue(new MockResponse().setBody("{}"));
        PushManager.getInstance(app).updateClientId(2, "token-1");
        RecordedRequest req = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", req.getMethod());
        assertTrue(req.getPath().endsWith("updateClientId"));
        JSONObject params = new JSONObject(req.getBody().readUtf8())
                .getJSONObject(StringCipher.decrypt("VP0lA0sui+lslkeZunisyQ=="));
        assertEquals("token-1", params.getString("clientId"));
        assertEquals(2, params.getInt("from"));
    }

    @Test
    public void passThroughMessageWithoutParamsIsIgnored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushMessageInfo info = new PushMessageInfo();
        info.setPassThrough(1);
        PushManager.getInstance(app).handleMessage(info);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
