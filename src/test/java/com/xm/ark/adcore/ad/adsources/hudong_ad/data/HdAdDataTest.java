package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.adcore.web.CommonWebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AdInteractionListener;
import unnamed.HdAdManager;

@RunWith(RobolectricTestRunner.class)
public class HdAdDataTest {
    private final MockWebServer server = new MockWebServer();
    private HdAdItem loaded;
    private String failure;
    private int clicks;

    private final AdInteractionListener listener = new AdInteractionListener() {
        @Override
        public void onAdLoaded(HdAdItem adData) {
            loaded = adData;
        }

        @Override
        public void onFail(String msg) {
            failure = msg;
        }

        @Override
        public void onAdClick() {
            clicks++;
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        AdSdkInitializer.getSceneParams().setServerHost(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void loadWith(String jumpProtocol) throws Exception {
        JSONObject bean = new JSONObject().put("image", "http://127.0.0.1/icon.png").put("label", "hd")
                .put("jumpProtocol", jumpProtocol).put("clickCallbackUrl", server.url("/click").toString());
        server.enqueue(new MockResponse().setBody(new JSONObject()
                .put(StringCipher.decrypt("T4CWL+n0dc09mkLziSq0Bncs8jLkCn+v1bOMJwLg2gY="), bean.toString()).toString()));
        HdAdManager.getInstance(RuntimeEnvironment.getApplication()).loadAd("pos1", listener);
        long end = System.currentTimeMillis() + 5000;
        while (loaded == null && failure == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertTrue(request.getBody().readUtf8().contains("pos1"));
    }

    @Test
    public void clickOpensTheJumpProtocolAndFiresTheCallbackUrl() throws Exception {
        loadWith("http://127.0.0.1/jump");
        assertNotNull(failure, loaded);
        assertEquals("http://127.0.0.1/icon.png", loaded.getImage());
        assertEquals("hd", loaded.getLabel());

        server.enqueue(new MockResponse().setBody("{}"));
        Application app = RuntimeEnvironment.getApplication();
        View view = new View(app);
        loaded.bindClick(view);
        view.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/jump", started.getStringExtra(StringCipher.decipher("UjQiecR1jp0g01dIbXQDxQ==")));
        assertEquals(1, clicks);
        assertEquals("/click", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void adWithoutJumpProtocolFails() throws Exception {
        loadWith("");
        assertEquals(null, loaded);
        assertNotNull(failure);
    }
}
