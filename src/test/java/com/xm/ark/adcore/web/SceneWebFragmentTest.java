package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.R;
import com.xm.ark.base.common.ad.SceneAdPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SceneWebFragmentTest {

    static FragmentActivity host(androidx.fragment.app.Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    static WebView webViewOf(androidx.fragment.app.Fragment fragment) {
        return fragment.getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void fragmentLoadsItsUrlWithTheEntrancePath() {
        SceneWebFragment fragment = SceneWebFragment.newInstance();
        fragment.setWebUrl("http://127.0.0.1/fuli");
        SceneAdPath path = new SceneAdPath();
        path.setActivityEntrance("tab");
        path.setActivitySource("home");
        fragment.onSceneStateChanged(path, true);
        host(fragment);

        Uri loaded = Uri.parse(shadowOf(webViewOf(fragment)).getLastLoadedUrl());
        assertEquals("/fuli", loaded.getPath());
        assertEquals("tab", loaded.getQueryParameter(StringCipher.decrypt("TUsjJFGQhP6W587cwZAcHab267BRsggEZU0H83Gc7kU=")));
        assertEquals("home", loaded.getQueryParameter(StringCipher.decrypt("JAbFRC/+hMGEAR1E7AIgnw==")));
        // 公共头随网页请求发出
        assertTrue(shadowOf(webViewOf(fragment)).getLastAdditionalHttpHeaders()
                .containsKey(StringCipher.decipher("qTNbYwoWMn18aZzdU4Ny8w==")));

        // 数据初始化后再切换场景: 重新加载新的入口
        path.setActivityEntrance("push");
        fragment.onSceneStateChanged(path, true);
        loaded = Uri.parse(shadowOf(webViewOf(fragment)).getLastLoadedUrl());
        assertEquals("push", loaded.getQueryParameter(StringCipher.decrypt("TUsjJFGQhP6W587cwZAcHab267BRsggEZU0H83Gc7kU=")));
    }

    @Test
    public void backGoesBackInThePageFirst() {
        SceneWebFragment fragment = SceneWebFragment.newInstance();
        fragment.setWebUrl("http://127.0.0.1/a");
        host(fragment);
        WebView webView = webViewOf(fragment);
        assertFalse(fragment.onBackPressed());
        shadowOf(webView).setCanGoBack(true);
        assertTrue(fragment.onBackPressed());
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }
}
