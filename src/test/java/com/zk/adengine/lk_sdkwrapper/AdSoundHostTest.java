package com.zk.adengine.lk_sdkwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zk.adengine.lk_view.RootView;
import com.zk.adengine.lk_view.TextElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AdEventListener;

@RunWith(RobolectricTestRunner.class)
public class AdSoundHostTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void hostBuildsAndShowsSceneAndRunsItsActions() throws Exception {
        File scene = folder.newFile("scene.xml");
        try (FileOutputStream out = new FileOutputStream(scene)) {
            out.write(("<Scene screenWidth=\"1080\">"
                    + "<Text name=\"title\" x=\"20\" y=\"40\" text=\"Hi\"/>"
                    + "<Frame name=\"badge\" w=\"10\" h=\"10\" visibility=\"#shown\"/>"
                    + "<Button name=\"go\" x=\"0\" y=\"0\" w=\"1080\" h=\"300\"><Trigger action=\"up\">"
                    + "<VibrateCommand time=\"120\"/><SoundCommand sound=\"click.ogg\"/>"
                    + "<IntentCommand action=\"android.intent.action.VIEW\" uri=\"https://example.com/ad\"/>"
                    + "<BridgeCommand action=\"param\" params=\"shown,1\"/>"
                    + "</Trigger></Button></Scene>").getBytes("UTF-8"));
        }
        Application app = RuntimeEnvironment.getApplication();
        AdSoundHost host = new AdSoundHost(app, 0, 1080, 1920);
        View view = host.getOrCreateView(scene.getPath(), new AdEventListener() {
        });
        assertTrue(view instanceof RootView);
        TextElement title = (TextElement) ((ViewGroup) view).getChildAt(0);
        assertEquals("Hi", title.getText());
        assertEquals(20f, title.getTranslationX(), 0f);
        View badge = ((ViewGroup) view).getChildAt(1);
        assertEquals(View.INVISIBLE, badge.getVisibility());

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));

        assertEquals(120L, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        java.lang.reflect.Field pool = AdSoundHost.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((android.media.SoundPool) pool.get(host)).wasPathPlayed(folder.getRoot() + "/click.ogg"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.com/ad", started.getDataString());
        // 桥接动作等宿主恢复后才执行
        assertEquals(View.INVISIBLE, badge.getVisibility());
        host.onResume();
        assertEquals(View.VISIBLE, badge.getVisibility());
        host.destroy();
        assertNull(host.getOrCreateView(new File(folder.getRoot(), "missing.xml").getPath(), null));
    }

    @Test
    public void circularRevealCoversDecorAndEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        RevealableView revealable = new RevealableView(activity);
        CircularRevealHelper.getInstance().showWithReveal(revealable, activity, activity,
                RevealableView.params(0, "540,960,1200,0,200", "#000000", 1f));
        assertNotNull(revealable.getParent());
        assertEquals(before + 2, decor.getChildCount());
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(revealable.getParent());
        assertEquals(before, decor.getChildCount());
    }
}
