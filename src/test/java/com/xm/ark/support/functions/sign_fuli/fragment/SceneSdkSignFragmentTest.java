package com.xm.ark.support.functions.sign_fuli.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.R;
import com.xm.ark.base.net.NetSeverUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.FragmentActivity;

@RunWith(RobolectricTestRunner.class)
public class SceneSdkSignFragmentTest {

    @Test
    public void signPageLoadsTheSdkSignUrl() {
        SceneSdkSignFragment fragment = SceneSdkSignFragment.newInstance();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        WebView webView = fragment.getView().findViewById(R.id.swipe_target);
        // 字符集名是密文, URLEncoder 失败, start_from 为空 (见 README 隐藏字符串)
        String expected = NetSeverUtils.getWebUrl(StringCipher.decrypt(
                "0T8jo7kKOYXqWb1AI0IJaht58DGsA3/cTuAUM5bCIiGfiuNlCFHFaQ/wGSVBGgAbJW2MtDBNzJJj7EaM/ksNZ25oR7lyD3WiCwW1Cc8EiGM="));
        assertEquals(expected, shadowOf(webView).getLastLoadedUrl());
    }
}
