package com.xm.ark.support.functions.video_ad_transition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTransitionControllerTest {

    @Test
    public void withoutAnAdTheTransitionEndsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> dismissed = new ArrayList<>();
        VideoAdTransitionController.getIns().showTransitionIfNeed(activity, new VideoAdTransitionBean(null),
                () -> dismissed.add("dismiss"));
        // the dialog type is cipher text (README: hidden strings), so the no-dialog branch ends it at once
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[dismiss]", dismissed.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the 2 s fallback finds nothing left to end
        assertEquals("[dismiss]", dismissed.toString());
    }
}
