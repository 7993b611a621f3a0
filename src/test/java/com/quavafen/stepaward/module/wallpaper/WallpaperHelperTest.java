package com.quavafen.stepaward.module.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;

import com.obraren.wallpapersdk.service.VideoWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The wallpaper guide opens the system live-wallpaper preview of the app's service for a result. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHelperTest {

    @Test
    public void guideOpensLiveWallpaperPreview() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        WallpaperHelper.showWallpaperGuide(activity, 7);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
        ComponentName service = started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), service.getClassName());
    }
}
