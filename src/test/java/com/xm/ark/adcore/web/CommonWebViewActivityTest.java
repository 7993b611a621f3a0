package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.core.AdSdkInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    /** 按跳转协议打开的意图启动网页; 颜色键下给合法颜色 (代码默认颜色为密文) */
    static CommonWebViewActivity open(Intent intent) {
        intent.putExtra(StringCipher.decipher("1nEvnVd/uucwWjRS7L+NDQ=="), "#ffffff")
                .putExtra(StringCipher.decipher("6du1l2WMyCCali4yRivVVETlVPK4omaRok6mNR5GtUk="), "#000000");
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    static WebView webViewOf(CommonWebViewActivity activity) {
        CommonPullToRefreshWebView view = activity.findViewById(R.id.webView);
        return view.getRefreshableView();
    }

    @Test
    public void launchProtocolOpensThePageAndLoadsItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkInitializer.startLaunchActivity(app, "http://127.0.0.1/task?id=1");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());

        WebView webView = webViewOf(open(started));
        assertEquals("http://127.0.0.1/task?id=1", shadowOf(webView).getLastLoadedUrl());
        // 默认发送公共头 (含未设置时的空界面样式)
        String phead = shadowOf(webView).getLastAdditionalHttpHeaders().get(StringCipher.decipher("qTNbYwoWMn18aZzdU4Ny8w=="));
        assertTrue(phead.contains("{}"));
    }
}
