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
import com.xm.ark.adcore.core.LocalAdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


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

    @Test
    public void browseTaskRequestsItsAwardOnceProgressIsFull() throws Exception {
        try (LocalAdServer server = new LocalAdServer().on("award", "{\"awardCoin\":10,\"coinName\":\"c\"}")) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                    .putExtra(StringCipher.decipher("rCN6d81KUJ8vGP/T1GVqrA=="), true);
            WebView webView = webViewOf(open(intent));
            // 第二次跳转时任务开始, 计时器推进进度直到满格
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/a");
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/b");
            for (int i = 0; i < 120 && !awardRequested(server); i++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Thread.sleep(20);
            }
            assertTrue(server.paths.toString(), awardRequested(server));
        }
    }

    private static boolean awardRequested(LocalAdServer server) {
        return server.paths.stream().anyMatch(path -> path.endsWith("/award"));
    }
}
