package com.quavafen.stepaward.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.MainLooper;
import com.obraren.tool.network.NetworkUrls;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.business.utils.TimedRouteTrigger;
import com.quavafen.stepaward.business.web.SceneSdkWebFragment;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;
import com.quavafen.stepaward.module.mine.FakeMineFragment;
import com.quavafen.stepaward.module.steppage.StepFragment;

import wendu.dsbridge.DWebView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** LaunchActivity opens MainActivity, whose tabs come from the cached tab JSON when the server fails. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // type 1 pages by id, a web tab, an ad tab, a "no page" tab and an unknown id; index decides the order
    static final String TABS = "[{\"id\":0,\"type\":1,\"index\":2,\"title\":\"FuLi\"},"
            + "{\"id\":20,\"type\":1,\"index\":1,\"title\":\"Mine\"},"
            + "{\"id\":7,\"type\":1,\"index\":4,\"title\":\"Step\"},"
            + "{\"id\":9,\"type\":2,\"index\":3,\"title\":\"Web\",\"url\":\"http://127.0.0.1/page\"},"
            + "{\"id\":11,\"type\":4,\"index\":5,\"title\":\"Ad\",\"style\":\"x\"},"
            + "{\"id\":12,\"type\":3,\"index\":6,\"title\":\"None\"},"
            + "{\"id\":999,\"type\":1,\"index\":7,\"title\":\"Unknown\"}]";

    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        NetworkUrls.setHost(server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        new MainCacheDataModel(app).saveTabsJson(TABS);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainLooper.await(() -> !activity.getTabFragments().isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void launchShowsCachedTabsWithFragmentPerId() {
        List<BaseFragment> fragments = activity.getTabFragments();
        Class<?>[] expected = {FakeMineFragment.class, FuLiFragment.class, SceneSdkWebFragment.class,
                StepFragment.class, EmptyFragment.class};
        assertEquals(expected.length, fragments.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], fragments.get(i).getClass());
        }
        assertEquals("FuLi", fragments.get(1).getTabTitle());
        assertEquals(9, fragments.get(2).getTabId());
        assertEquals("http://127.0.0.1/page", fragments.get(2).getTabUrl());
        LinearLayout bar = activity.findViewById(R.id.main_tab_bar);
        assertEquals("Mine", ((TextView) bar.getChildAt(0)).getText().toString());
        assertTrue(fragments.get(0).isVisible());
        assertFalse(fragments.get(1).isVisible());
    }

    @Test
    public void tabSelectUpdatesTriggers() {
        LinearLayout bar = activity.findViewById(R.id.main_tab_bar);
        bar.getChildAt(1).performClick(); // FuLi: the sign tab
        assertTrue(activity.getTabFragments().get(1).isVisible());
        assertTrue(TimedRouteTrigger.enabled);
        assertTrue(TimedRouteTrigger.active);
        assertTrue(TimedRouteTrigger.visible);

        bar.getChildAt(3).performClick(); // leaving it starts the timer
        assertFalse(TimedRouteTrigger.enabled);
        assertFalse(TimedRouteTrigger.visible);
        assertTrue(TimedRouteTrigger.pending);
    }

    @Test
    public void webTabBridgeAnswersJsCall() {
        DWebView webView = ((SceneSdkWebFragment) activity.getTabFragments().get(2)).getWebView();
        // the page asks whether the bridge has adVideo (key read through StringCipher, as AdBridge does)
        String args = "{\"data\":{\"" + StringCipher.decrypt("1ijuwvOdme+bcY+WR0AjKw==") + "\":\"adVideo\"},\"_dscbstub\":\"cb1\"}";
        assertTrue(webView.call("checkFunction", args).contains("\"code\":0"));
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("cb1(") && js.contains("\"data\":true"));
    }

    @Test
    public void backKeyRecordsFlagAndFinishes() {
        activity.onBackPressed();
        assertTrue(new MainCacheDataModel(activity).getCacheFlag());
        assertTrue(activity.isFinishing());
    }
}
