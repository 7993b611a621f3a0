package com.xm.ark.deviceActivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.StatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivatorTest {

    /** the activator is a process singleton: each test starts from a new process' one */
    @Before
    @After
    public void newProcess() throws Exception {
        Field field = DeviceActivator.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        AdSdkInitializer.getSceneParams().setEnableInnerAttribution(true); // the host's switch for the SDK's own attribution
    }

    private static void awaitMain(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static long activateRequests(StatServer server) {
        return server.paths.stream().filter(p -> p.endsWith("api/device/activate")).count();
    }

    @Test
    public void loginAgreesThenTheDeviceIsActivatedOnceForTheDay() throws Exception {
        try (StatServer server = new StatServer()) {
            server.answers.put("api/device/activate", "{\"activityChannel\":\"ch9\",\"isNatureChannel\":false,"
                    + "\"attributionType\":2,\"isAttributionSuccess\":true,\"status\":1}");
            DeviceActivator activator = DeviceActivator.getInstance();
            activator.postNetworkEvent(1); // permission ready
            activator.postNetworkEvent(3); // network ready
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activator.isActivated()); // no agreement yet: nothing asked

            // the login the user service does (UserBindManager) is the agreement
            ModuleService.getService(IUserService.class).loginByAdHead(null, null);
            awaitMain(activator::isActivated);
            assertTrue(activator.isActivated());
            assertEquals("ch9", activator.getActivityChannel());
            assertFalse(activator.isNature());
            assertEquals(1, activateRequests(server));

            List<DeviceActivateBean> got = new ArrayList<>();
            activator.fetchActivateBean(3, got::add); // already checked today: answered without a request
            assertEquals("ch9", got.get(0).activityChannel);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, activateRequests(server));
        }
    }

    @Test
    public void refusingThePrivacyAgreementAnswersMinusTwo() {
        DeviceActivator activator = DeviceActivator.getInstance();
        activator.onAgreementResult(false);
        List<Integer> codes = new ArrayList<>();
        activator.fetchActivateBean(3, bean -> codes.add(bean.code));
        activator.requestAttribution(bean -> codes.add(bean.code), true);
        assertEquals("[-2, -2]", codes.toString());
    }
}
