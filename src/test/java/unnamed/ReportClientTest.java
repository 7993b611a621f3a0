package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.router.ToolRouter;
import com.obraren.tool.utils.CryptoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Device report and app id through ARouter (init by CommonApp). ToolConfigProvider needs the ad SDK,
 * so the test registers a config of its own under the provider's path.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportClientTest {

    public static class Config implements ToolConfig {
        public void init(Context c) { }
        public int getExtraFlags() { return 0; }
        public int getAppId() { return 0; }
        public int getAppVersionCode() { return 0; }
        public int getVersionCode() { return 0; }
        public int getStoreId() { return 0; }
        public int getNetMode() { return 0; }
        public String getChannel() { return ""; }
        public String getBrand() { return null; }
        public String getProductId() { return null; }
        public String getPrdId() { return "17305"; }
        public String getMacAddress() { return null; }
        public String getUserId() { return null; }
        public String getSsoId() { return null; }
        public String getImei() { return null; }
        public String getCdid() { return null; }
        public String getSerialNumber() { return null; }
        public String getRegion() { return null; }
        public String getAppKey() { return null; }
        public String getPackageName() { return null; }
        public String getUserAgent() { return null; }
        public String getSdkVersion() { return null; }
        public String getDeviceId() { return null; }
        public boolean isDisableAndroidId() { return false; }
        public String getOaid() { return null; }
        public String getEngineVersion() { return null; }
    }

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void reportsEncryptedDeviceInfoAndBuildsId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(ToolRouter.PATH_TOOL_CONFIG,
                RouteMeta.build(RouteType.PROVIDER, Config.class, ToolRouter.PATH_TOOL_CONFIG, "toolconfig", -1, 0)));
        NetworkUrls.setHost(server.url("/").toString());
        server.enqueue(new MockResponse().setBody("{}"));

        ReportClient.getInstance(app).reportDevice();
        String path = server.takeRequest(10, TimeUnit.SECONDS).getPath();
        String info = CryptoHelper.getInstance().decryptDefault(DeviceInfoCollector.collect(app),
                StringCipher.decrypt("3XMLaQ/MOK24iVJqsKTNMw=="));
        assertTrue(path.contains(info));
        assertTrue(path.endsWith("17305"));

        // empty channel: hidden prefix + prdId + hidden suffix
        assertEquals(StringCipher.decrypt("JGQq9j5CYletS+fkb8l9TA==") + "17305" + StringCipher.decrypt("nWNATRgyRMUV9N6540CyAQ=="),
                AppIdentity.getCachedId(app));
    }
}
