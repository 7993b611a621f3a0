package com.quavafen.stepaward.module.dialog.signAward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.MainLooper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.dialog.sign.SignInResultDialogActivity;
import com.quavafen.stepaward.module.sign.SignActivity;
import com.xm.ark.adcore.core.AdSdkInitializer;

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
import org.robolectric.shadows.ShadowLooper;

/** The award dialog shows the sign award and takes the double-award path to the result dialog. */
@RunWith(RobolectricTestRunner.class)
public class SignAwardDialogTest {
    static final String DOUBLE_PATH = StringCipher.decrypt("FAbmRkJwYxVDdWTHp0pi51WHBQKO1mj5MZda6I3JdG8=");

    private final MockWebServer server = new MockWebServer();
    private int doubleStatus;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains(DOUBLE_PATH)) {
                    return new MockResponse().setBody("{\"result\":{\"status\":" + doubleStatus + "}}");
                }
                return new MockResponse().setBody("{\"result\":{\"status\":200},\"awardCoin\":30}");
            }
        });
        server.start();
        AdSdkInitializer.getSceneParams().setServerHost(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private SignAwardDialogActivity open() throws Exception {
        Intent intent = new Intent().putExtra(SignAwardDialogActivity.KEY_DOUBLE, true);
        SignAwardDialogActivity activity = Robolectric.buildActivity(SignAwardDialogActivity.class, intent).setup().get();
        TextView coin = activity.findViewById(R.id.sign_award_coin_tv);
        MainLooper.await(() -> coin.getText().toString().equals(activity.getString(R.string.sign_award_coin, 30)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_award_open_btn).getVisibility());
        return activity;
    }

    @Test
    public void doubleAwardLeadsToResultDialog() throws Exception {
        doubleStatus = 200;
        SignAwardDialogActivity activity = open();
        activity.findViewById(R.id.sign_award_open_btn).performClick();
        MainLooper.await(activity::isFinishing);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInResultDialogActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(60, result.getIntExtra(SignInResultDialogActivity.KEY_COIN, 0));

        SignInResultDialogActivity shown = Robolectric.buildActivity(SignInResultDialogActivity.class, result).setup().get();
        shown.findViewById(R.id.sign_result_refresh_btn).performClick(); // back to the sign page
        assertEquals(SignActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown.isFinishing());
    }

    @Test
    public void failedDoubleAwardKeepsTheOffer() throws Exception {
        doubleStatus = 500;
        SignAwardDialogActivity activity = open();
        activity.findViewById(R.id.sign_award_open_btn).performClick();
        MainLooper.await(() -> server.getRequestCount() == 2);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_award_open_btn).getVisibility());
    }
}
