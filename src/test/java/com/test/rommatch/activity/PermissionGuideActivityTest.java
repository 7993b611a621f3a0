package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obraren.step_obraren.StringCipher;
import com.test.rommatch.R;
import com.test.rommatch.util.RomPermissionHelper;
import com.test.rommatch.util.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The guide screens start as manifest components; their colours are cipher text
 * (Color.parseColor(StringCipher.decrypt(..))), so with the pass-through cipher onCreate stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideActivityTest {

    @Test
    public void guideScreensStartAndStopAtHiddenColours() {
        Application app = RuntimeEnvironment.getApplication();
        RomPermissionHelper.refreshPermissions(app);

        PermissionHwGuideActivity.start(app);
        Intent hw = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionHwGuideActivity.class.getName(), hw.getComponent().getClassName());
        assertTrue((hw.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNotNull(app.getPackageManager().resolveActivity(hw, 0));
        assertHiddenColour(() -> Robolectric.buildActivity(PermissionHwGuideActivity.class, hw).setup());

        PermissionVivoGuideActivity.launchGuide(1, app);
        Intent vivo = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionVivoGuideActivity.class.getName(), vivo.getComponent().getClassName());
        assertEquals(StringCipher.decrypt("Cc4YJDLzTfRPH0XjHQVqMQ=="), vivo.getStringExtra(StringCipher.decrypt("ozCCaFtPFETd0a9vSJnmoA==")));
        assertHiddenColour(() -> Robolectric.buildActivity(PermissionVivoGuideActivity.class, vivo).setup());

        // the guide toast the screens leave behind (ToastUtil + GuideToastView)
        ToastUtil.startGuide("悬浮窗");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        TextView content = ShadowToast.getLatestToast().getView().findViewById(R.id.content);
        assertEquals("悬浮窗", content.getText().toString());
        ToastUtil.dismissGuide();
    }

    private static void assertHiddenColour(Runnable open) {
        try {
            open.run();
            fail("colour strings are cipher text");
        } catch (RuntimeException e) {
            Throwable t = e;
            while (t.getCause() != null && !(t instanceof IllegalArgumentException)) {
                t = t.getCause();
            }
            assertTrue(String.valueOf(t), t instanceof IllegalArgumentException);
        }
    }
}
