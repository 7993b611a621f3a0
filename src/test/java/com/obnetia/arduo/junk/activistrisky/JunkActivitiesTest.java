package com.obnetia.arduo.junk.activistrisky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JunkActivitiesTest {

    @Test
    public void eachDeclaredActivityOpensWithItsLayout() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int opened = 0;
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith(getClass().getPackage().getName())) {
                continue;
            }
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertTrue(info.name, content.getChildAt(0) instanceof FrameLayout);
            opened++;
        }
        assertEquals(20, opened);
    }
}
