package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.MainLooper;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.router.ToolRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The tool providers resolve by their plain ARouter paths after CommonApp's ARouter.init;
 * the launch service syncs time with the server at most every 15 s.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolLaunchServiceTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void providersResolveByPathAndSyncTimeIsThrottled() throws Exception {
        ToolConfig config = ToolRouter.getInstance().getToolConfig();
        assertTrue(config instanceof ToolConfigProvider);
        assertEquals(60041, config.getAppId());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), config.getPackageName());

        ToolLaunchService service = (ToolLaunchService) ARouter.getInstance()
                .build("/toollaunch/provider/ToolLaunchService").navigation();
        NetworkUrls.setHost(server.url("/").toString());
        server.enqueue(new MockResponse().setBody("{\"" + StringCipher.decrypt("AvajF8UHsUYg5eTNSeISBg==")
                + "\":true,\"data\":false}"));
        List<Boolean> results = new ArrayList<>();
        service.checkSyncTime(ok -> {
            results.add(ok);
            return Unit.INSTANCE;
        });
        MainLooper.await(() -> results.size() == 1);
        assertFalse(results.get(0));
        assertEquals(TimeSyncManager.PATH_SYNC_TIME, server.takeRequest().getPath());

        // within 15 s: no request, the last result comes from ConnectivityUtil
        service.checkSyncTime(ok -> {
            results.add(ok);
            return Unit.INSTANCE;
        });
        assertEquals(2, results.size());
        assertFalse(results.get(1));
        assertEquals(1, server.getRequestCount());
    }
}
