package com.quavafen.stepaward.business.drawable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;

import com.quavafen.stepaward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Options built with an error image show that image when the load fails. */
@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {

    @Test
    public void failedLoadShowsTheErrorImage() {
        Application app = RuntimeEnvironment.getApplication();
        ImageView imageView = new ImageView(app);
        ImageLoadOptions options = new ImageLoadOptions.ImageLoadOptionsBuilder().setErrorId(R.drawable.ic_click_begin).build();

        GlideImageLoader.loadImage(app, imageView, null, options);

        assertEquals(R.drawable.ic_click_begin, shadowOf(imageView.getDrawable()).getCreatedFromResId());
    }
}
