package com.xm.ark.adcore.ad.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The browse-task ring animates to its target and reports completion once, on reaching 100. */
@RunWith(RobolectricTestRunner.class)
public class CircleProgressViewTest {

    @Test
    public void completionRunsOnceWhenProgressReachesTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleProgressView view = new CircleProgressView(activity);
        activity.setContentView(view);
        int[] completions = {0};
        view.setCompleRunnable(() -> completions[0]++);

        view.setProgressWithAnim(100);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);

        assertEquals(1, completions[0]);
    }
}
