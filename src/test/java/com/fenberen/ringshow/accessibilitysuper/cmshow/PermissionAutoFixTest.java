package com.fenberen.ringshow.accessibilitysuper.cmshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixer;
import com.fenberen.ringshow.main.OneRepairActivity;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.RomPermissionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import unnamed.AccessibilityServiceHolder;
import unnamed.GuideWindowManager;

@RunWith(RobolectricTestRunner.class)
public class PermissionAutoFixTest {

    /** the device's window content */
    public static class TestService extends AccessibilityServiceHolder.Service {
        AccessibilityNodeInfo root;

        @Override
        public AccessibilityNodeInfo getRootInActiveWindow() {
            return root;
        }

    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(false);
        RomPermissionHelper.refreshPermissions(app);
        for (AutoPermission p : RomPermissionHelper.getAllPermissions()) {
            p.setState(0);
        }
    }

    @After
    public void tearDown() {
        AccessibilityServiceHolder.getInstance().setService(null);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int state(int id) {
        for (AutoPermission p : RomPermissionHelper.getAllPermissions()) {
            if (p.getPermissionId() == id) {
                return p.getState();
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void sessionWalksRuleStepsAfterTimeoutOfMissingNode() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AccessibilityServiceHolder.Service.class).flattenToString());
        TestService service = Robolectric.setupService(TestService.class);
        AccessibilityServiceHolder.getInstance().setService(service);

        OneRepairActivity activity = Robolectric.buildActivity(OneRepairActivity.class).setup().get();
        activity.findViewById(R.id.btn_repair).performClick();
        idle(700);   // connectAccessibilityService -> startFix: item 1 (悬浮窗) opened, waiting for its node

        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo toggle = AccessibilityNodeInfo.obtain();
        toggle.setText("自启动");
        toggle.setClickable(true);
        shadowOf(root).addChild(toggle);
        service.root = root;
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);

        // item 1 (悬浮窗) is current: the window has no node of its step, nothing is clicked
        AccessibilityServiceHolder.getInstance().dispatchEvent(event);
        idle(100);
        assertEquals(0, state(3));
        assertTrue(shadowOf(service).getGlobalActionsPerformed().isEmpty());

        idle(PermissionFixer.STEP_TIMEOUT);   // item 1 times out; 31 is already granted; item 3 (自启动) starts
        AccessibilityServiceHolder.getInstance().dispatchEvent(event);   // step 1: click 自启动
        AccessibilityServiceHolder.getInstance().dispatchEvent(event);   // step 2: back
        idle(100);
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
        assertEquals(1, state(3));
    }

    @Test
    public void waitingForServiceOpensSettingsAndTimesOutAfterTwoMinutes() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        OneRepairActivity activity = Robolectric.buildActivity(OneRepairActivity.class).setup().get();
        activity.findViewById(R.id.btn_repair).performClick();
        idle(300);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.getAction());
        assertTrue(GuideWindowManager.getInstance(activity).isRunning());

        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(GuideWindowManager.getInstance(activity).isRunning());
    }
}
