package com.xm.ark.adcore.web;

import android.text.TextUtils;

import com.xm.ark.R;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.adcore.utils.common.UrlParamUtils;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.statistics.support.SceneStateListener;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.Map;

public class SceneWebFragment extends BaseFragment implements SceneStateListener {

    private SceneSdkWebView webView;
    private String webUrl;
    private SceneAdPath defaultAdPath;
    private SceneAdPath pendingAdPath;

    private String buildUrlWithAdParams(String url, SceneAdPath adPath) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        SceneAdPath pathToUse = adPath != null ? adPath : new SceneAdPath();
        Map<String, String> params = new HashMap<>();
        params.put(StringCipher.decrypt("TUsjJFGQhP6W587cwZAcHab267BRsggEZU0H83Gc7kU="), pathToUse.getActivityEntrance());
        params.put(StringCipher.decrypt("JAbFRC/+hMGEAR1E7AIgnw=="), pathToUse.getActivitySource());
        return UrlParamUtils.appendParams(url, params);
    }

    public static SceneWebFragment newInstance() {
        return new SceneWebFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initData() {
        if (webView != null) {
            webView.initWebViewInterface();
            // Initialize with default ad path, will be updated via onSceneStateChanged
            SceneAdPath pathToUse = pendingAdPath != null ? pendingAdPath : defaultAdPath;
            webView.setAdPath(pathToUse);
            // Load URL with ad params
            String urlToLoad = buildUrlWithAdParams(webUrl, pathToUse);
            webView.loadWebUrl(urlToLoad, true);
        }
    }

    @Override
    protected void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
    }

    @Override
    public void onSceneStateChanged(SceneAdPath adPath, boolean isOpen) {
        new StringBuilder().append(StringCipher.decrypt("WtI2GFLUk9F/WtH5jDbEx6BGK3QKBfn1x3xpw8hKYWdjCo8JHy+lDLFC9T84u5gK"))
                .append(isOpen).append(StringCipher.decrypt("u7dzR2pX7OR4a7iiOKu0Vg=="))
                .append(adPath != null ? adPath.toString() : "").toString();

        if (!isOpen) {
            // 关闭时不处理
            StringCipher.decrypt("WtI2GFLUk9F/WtH5jDbExxQPiLLhmJEqKS4+S9bA3AU=");
            return;
        }

        // 打开时，更新 webView 的 adPath
        if (!mIsInitData) {
            // 数据尚未初始化，保存 adPath，等待 initData 时使用
            StringCipher.decrypt("WtI2GFLUk9F/WtH5jDbEx2gP9k6WByUWWjIyb3QsYxTV3c+3WIL/JGM7Pk4SeLso8teN86Yf6e1GMFQVDUDklQ==");
            pendingAdPath = adPath;
        } else {
            // 数据已初始化，直接更新 webView 的 adPath 并重新加载
            StringCipher.decrypt("WtI2GFLUk9F/WtH5jDbEx9H7lScn5SQfGmAK1DMJyDGh/MFVhFCF+t0PO/r1onjk");
            webView.setAdPath(adPath);
            String urlToLoad = buildUrlWithAdParams(webUrl, adPath);
            webView.loadWebUrl(urlToLoad, true);
        }
    }

    public void setWebUrl(String url){
        this.webUrl = url;
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            return webView.onBackPress();
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && null != webView) {
            webView.onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mIsInitData && null != webView) {
            if (isVisibleToUser) {
                webView.onResume();
            } else {
                webView.onPause();
            }
        }
    }
}
