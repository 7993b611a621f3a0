package com.zk.adengine.lk_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

import unnamed.ActionContext;

@RunWith(RobolectricTestRunner.class)
public class AdContentViewTest {

    @Test
    public void videoTagBuildsContentViewUpToTheSurface() throws Exception {
        ActionContext.screenWidthPx = 1080;
        ActionContext.screenHeightPx = 1920;
        ActionContext engine = new ActionContext(RuntimeEnvironment.getApplication(), null);
        String scene = "<Scene screenWidth=\"1080\"><Video name=\"v\" src=\"ad.mp4\" x=\"30\" y=\"40\" w=\"640\" h=\"360\" "
                + "looping=\"true\" sound=\"0.5\" defaultBitmap=\"cover.png\"/></Scene>";
        engine.load(new ByteArrayInputStream(scene.getBytes("UTF-8")), "/scene/");
        AdContentView video = (AdContentView) engine.elements.get("v");
        assertEquals(30f, video.getTranslationX(), 0f);
        assertEquals(640f, video.getWidthValue(), 0f);
        assertEquals("0.5", engine.variableStore.getValue("v.sound"));
        // 没有 SurfaceTexture：显示时不创建播放器
        engine.start();
        assertNull(video.getCurMediaplay());
        video.setVisibilityFlag("false");
        assertFalse(video.getChildAt(0).getVisibility() == View.VISIBLE);
        engine.release();
        // 释放后仍挂在窗口上的视图照常测量、布局与绘制
        int spec = View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY);
        video.measure(spec, spec);
        video.layout(0, 0, 640, 640);
        video.draw(new Canvas(Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888)));
        assertEquals(0, video.getChildCount());
    }
}
