package com.xm.ark.support.functions.sign_fuli.fragment;

import android.graphics.Rect;

import androidx.core.widget.NestedScrollView;

import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.sign_fuli.view.JudgeNestedScrollView;
import com.obraren.step_obraren.StringCipher;

import java.net.URLEncoder;

/**
 * 签到福利页面的fragment。
 */
public class SceneSdkSignFragment extends BaseFragment {

    private static final String SIGN_PAGE_URL = StringCipher.decrypt("0T8jo7kKOYXqWb1AI0IJaht58DGsA3/cTuAUM5bCIiGxXjUkVpeUmtSpyPaqYY/5");


    public static final String KEY_START_FROM = StringCipher.decrypt("tCCLmIzKOGx1OKyURjmMxA==");
    private SceneAdPath adPath;

    /** 页面来源 */
    private String startFrom = StringCipher.decrypt("kVEZYKT/F/VDyeVCOZIupw==");

    /** 是否隐藏状态栏 */
    private boolean hideStatusBar = true;

    private SceneSdkWebView webView;

    private Rect visibleRect = new Rect();

    //嵌套滚动的scroll
    private JudgeNestedScrollView nestedScrollView;


    public static SceneSdkSignFragment newInstance() {
        return new SceneSdkSignFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
        webView.enablePullToRefresh(true);
    }

    @Override
    protected void initData() {
        if (webView != null) {
            webView.initWebViewInterface();
            webView.setAdPath(adPath);
            webView.loadWebUrl(buildWebUrl(), true);
        }
    }

    private String buildWebUrl() {
        String encodeStartFrom = "";
        try {
            encodeStartFrom = URLEncoder.encode(
                    startFrom, StringCipher.decrypt("Fkp98sejiyH6HEx3l0g3Gw=="));
        } catch (Exception e) {
        }
        String params = StringCipher.decrypt("0T8jo7kKOYXqWb1AI0IJaht58DGsA3/cTuAUM5bCIiGfiuNlCFHFaQ/wGSVBGgAbJW2MtDBNzJJj7EaM/ksNZ25oR7lyD3WiCwW1Cc8EiGM=")
                + encodeStartFrom;
        return NetSeverUtils.getWebUrl(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (nestedScrollView != null) {
            nestedScrollView.removeCallbacks(null);
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            nestedScrollView = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mIsInitData && webView != null) {
            if (isVisibleToUser) {
                webView.onResume();
            } else {
                webView.onPause();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            return webView.onBackPress();
        } else {
            return super.onBackPressed();
        }
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public void setIsHideStatusBar(boolean hide) {
        hideStatusBar = hide;
    }

    public void setAdPath(SceneAdPath sceneAdPath) {
        this.adPath = sceneAdPath;
    }

}
