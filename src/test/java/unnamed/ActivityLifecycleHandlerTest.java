package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obnetia.arduo.junk.activistrisky.AccelerateJHandicraftActivity;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.core.bus.BusHelper;
import com.obraren.tool.utils.ForegroundUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** CommonApp registers ActivityLifecycleHandler; the bus, foreground flag and listeners follow activities. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleHandlerTest {

    static final String LIFECYCLE_KEY = StringCipher.decrypt("NmNYO3vWY2ervXOBdp7vifvW0p762HMg8Vxm53b5KJQ=");

    @Test
    public void busCarriesLifecycleValuesAndLeaveBack() {
        List<Integer> values = new ArrayList<>();
        BusHelper.observe(LIFECYCLE_KEY, values::add);
        values.clear(); // the bus is sticky: drop the last value of an earlier activity
        List<String> calls = new ArrayList<>();
        ActivityLifecycleHandler.registerListener(new ActivityLifecycleHandler.LifecycleListener() {
            public void onActivityCreated(Activity a) { calls.add("created"); }
            public void onActivityDestroyed(Activity a) { calls.add("destroyed"); }
            public void leaveApp(Activity a) { calls.add("leave"); }
            public void backToApp(Activity a) { calls.add("back"); }
        });

        ActivityController<AccelerateJHandicraftActivity> c =
                Robolectric.buildActivity(AccelerateJHandicraftActivity.class).setup();
        assertTrue(StartedState.isStarted());
        assertTrue(ForegroundUtils.isForeground());
        c.pause().stop();
        assertFalse(ForegroundUtils.isForeground());
        c.restart().resume();
        assertTrue(ForegroundUtils.isForeground());
        c.pause().stop().destroy();

        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 12, 2, 11, 3, 4, 5, 12, 6), values);
        assertEquals(Arrays.asList("created", "leave", "back", "leave", "destroyed"), calls);
    }
}
