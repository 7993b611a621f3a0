package com.obraren.tool.image.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.RequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The typed Glide wrapper builds its own request builders, carrying the options set on them. */
@RunWith(RobolectricTestRunner.class)
public class GlideRequestsTest {

    @Test
    public void requestsAreTypedBuildersWithTheirOptions() {
        Application app = RuntimeEnvironment.getApplication();
        GlideRequests requests = new GlideRequests(Glide.get(app), new Lifecycle() {
            public void addListener(LifecycleListener listener) { }

            public void removeListener(LifecycleListener listener) { }
        }, Collections::emptySet, app);
        requests.setDefaultRequestOptions(new RequestOptions().placeholder(7));

        ImageRequestBuilder<Drawable> url = requests.loadDrawableUrl("http://127.0.0.1/a.png");
        assertEquals(7, url.getPlaceholderId());
        ImageRequestBuilder<Bitmap> bitmap = requests.asBitmapRequest().withDrawableRes(3).withFlag(true);
        assertEquals(3, bitmap.getErrorId());
        assertTrue(bitmap.isSkipMemoryCacheSet());
        assertNotSame(bitmap, bitmap.cloneRequest());
    }
}
