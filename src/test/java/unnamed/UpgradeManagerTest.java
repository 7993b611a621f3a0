package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.obnetia.arduo.junk.activistrisky.AccelerateJHandicraftActivity;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.forceupgrade.R;
import com.obraren.tool.forceupgrade.dialog.CheckUpgradeDialog;
import com.obraren.tool.network.MainLooper;
import com.obraren.tool.network.NetworkUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** UpgradeManager (init by CommonApp) asks the server, downloads, and shows the dialog on "resumed". */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {

    static final String OK = StringCipher.decrypt("AvajF8UHsUYg5eTNSeISBg==");

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void replyUpgrade(int maxVersion, boolean force) {
        server.enqueue(new MockResponse().setBody("{\"" + OK + "\":true,\"data\":{\"url\":\""
                + server.url("/app.apk") + "\",\"maxVersion\":" + maxVersion + ",\"isNeedForceUpdate\":" + force + "}}"));
    }

    @Test
    public void forcedUpgradeShowsUncancelableDialogOnResumedActivity() throws Exception {
        NetworkUrls.setHost(server.url("/").toString());
        Robolectric.buildActivity(AccelerateJHandicraftActivity.class).setup();

        // installed version above maxVersion: nothing to do
        replyUpgrade(-1, true);
        UpgradeManager.checkUpgrade();
        RecordedRequest ask = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", ask.getMethod());
        assertEquals("/" + UpgradeManager.upgradeUrlKey, ask.getPath());
        MainLooper.await(() -> server.getRequestCount() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        replyUpgrade(5, true);
        UpgradeManager.checkUpgrade();
        MainLooper.await(() -> ShadowDialog.getLatestDialog() instanceof CheckUpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.upgrade_close).getVisibility());

        server.enqueue(new MockResponse().setBody("apk")); // the download waits for this reply
        server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/app.apk", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // the download then fails on a hidden RandomAccessFile mode (ApkUpdater:108): onError closes the dialog
        MainLooper.await(() -> !dialog.isShowing());
    }
}
