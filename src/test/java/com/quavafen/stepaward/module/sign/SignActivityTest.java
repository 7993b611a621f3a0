package com.quavafen.stepaward.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.MainLooper;
import com.obraren.tool.network.NetworkUrls;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.dialog.sign.SignInDialogActivity;
import com.quavafen.stepaward.module.dialog.signAward.SignAwardDialogActivity;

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

/** The sign request reaches its result handler, which opens the reward dialog; errors offer a retry. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    static final String OK = StringCipher.decrypt("AvajF8UHsUYg5eTNSeISBg==");

    private final MockWebServer server = new MockWebServer();
    private String signReply;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String data = path.endsWith("sign-in") ? signReply
                        : path.endsWith("dialog-reward") ? "{\"signCount\":7,\"doubleQualification\":true,\"signInAwardCoin\":88}"
                        : path.endsWith("notice") ? "\"ok\"" : "{}";
                return data == null ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setBody("{\"" + OK + "\":true,\"data\":" + data + "}");
            }
        });
        server.start();
        NetworkUrls.setHost(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void signOpensRewardDialogWithDoubleOffer() throws Exception {
        signReply = "{\"coinState\":1,\"signCountToday\":1,\"signCount\":7}";
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        activity.findViewById(R.id.sign_btn).performClick();
        MainLooper.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        TextView count = activity.findViewById(R.id.sign_count_tv);
        assertEquals(activity.getString(R.string.sign_count, 7), count.getText().toString());
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInDialogActivity.class.getName(), dialog.getComponent().getClassName());

        SignInDialogActivity shown = Robolectric.buildActivity(SignInDialogActivity.class, dialog).setup().get();
        TextView reward = shown.findViewById(R.id.sign_dialog_reward_tv);
        assertTrue(reward.getText().toString().contains("88"));
        shown.findViewById(R.id.sign_dialog_double_btn).performClick();
        Intent award = shadowOf(shown).getNextStartedActivity();
        assertEquals(SignAwardDialogActivity.class.getName(), award.getComponent().getClassName());
        assertTrue(award.getBooleanExtra(SignAwardDialogActivity.KEY_DOUBLE, false));
        assertTrue(shown.isFinishing());
    }

    @Test
    public void refusedOrFailedSignOffersRetry() throws Exception {
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        View reload = activity.findViewById(R.id.sign_reload_btn);

        signReply = "{\"coinState\":0}"; // the server refuses the sign
        activity.findViewById(R.id.sign_btn).performClick();
        MainLooper.await(() -> reload.getVisibility() == View.VISIBLE);

        signReply = null; // server error
        reload.performClick();
        assertEquals(View.GONE, reload.getVisibility());
        MainLooper.await(() -> reload.getVisibility() == View.VISIBLE);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noticeTogglesFromCurrentState() throws Exception {
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        TextView notice = activity.findViewById(R.id.sign_notice_tv);
        notice.performClick();
        MainLooper.await(() -> notice.getText().toString().equals(activity.getString(R.string.sign_notice_on)));
        notice.performClick();
        MainLooper.await(() -> notice.getText().toString().equals(activity.getString(R.string.sign_notice_off)));
    }
}
