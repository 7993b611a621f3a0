package com.xm.ark.adcore.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdItem;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.IconImageView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.ad.view.SceneGifView;
import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.adcore.utils.common.LoadingHelper;
import com.xm.ark.adcore.utils.common.ViewTaskScheduler;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.BitmapUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonController;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.standard.JsBridgeDispatcher;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;
import com.obraren.step_obraren.StringCipher;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AdDispatcher;
import unnamed.AdInteractionListener;
import unnamed.HdAdManager;
import unnamed.PageCloseListener;
import unnamed.TaskConfig;
import unnamed.UserIdChangeEvent;
import unnamed.WebMessageData;
import unnamed.WebMessageEvent;
import unnamed.WebNotifyEvent;

public class CommonWebViewActivity extends BaseActivity implements IBaseWebViewContainer, ProgressChromeClient.Callback {

    // WebView宿主布局
    private CommonPullToRefreshWebView pullToRefreshWebView;
    // 异常（错误）布局
    private CommonErrorView errorView;
    protected boolean canGoBackInWeb;
    private ObservableWebView webView;
    // 加载中布局
    private CommonPageLoading loadingPage;
    private View guideBar;
    private TextView titleText;
    private ImageView outerCloseButton;
    private ImageView backButton;
    private IconImageView menuIcon;
    private LoadingHelper loadingHelper;
    private Handler handler;

    // 1 makes the web view background transparent
    protected int displayMode;

    protected String appendParamsUrl;

    private String sdkFadeColor = StringCipher.decipher("5oCSKau5KPTCGR/4JSkEcg==");
    private String sdkTitleColor = StringCipher.decipher("ssrg3hBD14fWWyChakgs0A==");
    private ProgressBar progressBar;
    protected boolean sendPhead = true;
    protected boolean useJsBridgeCall;
    protected String jsBridgeClass;
    private SceneSdkBaseWebInterface jsInterface;
    protected String url;
    private View energyTip;

    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> filePathCallback;
    private String cameraPath;
    private ActionBarButtonController actionButtonController;

    private boolean redirecting = false;
    protected boolean reloadOnResume;
    private WebTaskView taskView;
    private boolean taskEnabled = false;
    private ViewGroup bannerContainer;
    private ViewGroup nativeAdGroup;

    protected CommonActionBar actionBar;
    private boolean showActionBar = true;
    protected String barTitle;
    private boolean darkBack = true;

    protected String dataString;
    private View.OnClickListener backClickListener;
    private View.OnClickListener closeClickListener;
    protected String extraJson;
    protected String extraTitle;

    private boolean loadStarted = false;
    private SceneAdPath adPath;
    protected boolean reloadWhenLogin;
    protected boolean loadPageDirectly;

    private final int pageType = 1;
    private PageCloseListener pageCloseListener;
    protected boolean fullScreen;
    protected boolean showTitleBar;
    private View energyCloseTip;
    private final boolean debugMode = AdSdkInitializer.isDebug();
    private final String className = getClass().getSimpleName();
    protected boolean backPressEnabled;
    private final long timeoutMillis = 30 * 1000;
    private long lastLoadTime;
    private HashMap<String, String> headers = new HashMap<>();
    private boolean loadError = false;
    private Runnable timeoutRunnable;
    private boolean pageFinished = false;
    private boolean timedOut = false;
    private boolean navigationPending = false;
    private boolean resetOnLoad = false;
    private boolean taskShown = false;
    private boolean progressDone = false;

    private boolean uniqueFlagMatched = true;
    private long lastScrollTime = 0L;
    // 加载progress完毕后，隐藏
    private Runnable hideProgressRunnable;

    @SuppressLint("JavascriptInterface")
    private void initView() {
        actionBar = findViewById(R.id.actionbar);
        initStatusBar();
        actionBar.setTitle(barTitle);
        int titleColor;
        // 设置标题颜色
        try {
            titleColor = Color.parseColor(sdkTitleColor);
        } catch (Exception e) {
            titleColor = Color.parseColor(StringCipher.decipher("ssrg3hBD14fWWyChakgs0A=="));
        }
        actionBar.getTitle().setTextColor(titleColor);
        actionBar.getMenu().setTextColor(titleColor);
        // 设置返回按钮
        actionBar.getBackButton().setImageResource(darkBack ? R.mipmap.icon_common_back_black : R.mipmap.icon_common_back_white);
        // 左上角返回按钮
        actionBar.setBackButtonOnClickListener(this::onBackClick);
        // 普通模式的点击事件
        initClickListeners();
        guideBar = findViewById(R.id.webview_guide_bar);
        titleText = findViewById(R.id.outter_webview_title);
        titleText.setText(barTitle);
        backButton = findViewById(R.id.outter_webview_back_bt);
        backButton.setOnClickListener(backClickListener);
        outerCloseButton = findViewById(R.id.outter_webview_close_bt);
        outerCloseButton.setOnClickListener(closeClickListener);
        menuIcon = findViewById(R.id.menu_img);
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (!TextUtils.isEmpty(barTitle)) {
            showTitleBar = true;
        }

        if (fullScreen) {
            hideActionBar();
            hideGuideBar();
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        } else {
            if (showTitleBar && !loadPageDirectly) {
                showActionBarView();
            } else {
                hideActionBar();
            }
            if (loadPageDirectly) {
                showGuideBar();
            } else {
                hideGuideBar();
            }
        }

        errorView = findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                reloadPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        loadingPage = findViewById(R.id.page_loading);
        pullToRefreshWebView = findViewById(R.id.webView);
        enablePullToRefresh(false);
        pullToRefreshWebView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshRequested();
            }
        });
        webView = (ObservableWebView) pullToRefreshWebView.getRefreshableView();
        if (displayMode == 1) {
            pullToRefreshWebView.setBackgroundColor(0);
            webView.setBackgroundColor(0);
            webView.getBackground().setAlpha(0);
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        initJsInterfaces();
        WebJsHelper.attach(getApplicationContext(), webView, debugMode);

        ProgressChromeClient chromeClient = new ProgressChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (debugMode) {
                    StringCipher.decipher("t0b1pjsKKQ0m9AiVn8zGJXT7Lb3g1mTdFzvUp2QbCbs=");
                }
                updateProgress(newProgress);
                if (progressDone || newProgress < 100) {
                    if (!Machine.isNetworkOK(getApplicationContext())) {
                        // 网络不佳触发报错和白屏问题
                        loadError = true;
                    }
                } else {
                    if (timedOut) {
                        timedOut = false;
                    } else {
                        progressDone = true;
                        if (!loadError) {
                            pageFinished = true;
                            hideLoadingPage();
                            hideErrorView();
                            if (fullScreen) {
                                hideActionBar();
                                hideGuideBar();
                                findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
                            } else {
                                if (showTitleBar && !loadPageDirectly) {
                                    showActionBarView();
                                } else {
                                    hideActionBar();
                                }
                                if (loadPageDirectly) {
                                    showGuideBar();
                                } else {
                                    hideGuideBar();
                                }
                            }
                            showWebView();
                            updateBackCloseButton();
                        } else {
                            showErrorView();
                            hideLoadingPage();
                            hideLoadingDialog();
                            hideWebView();
                            loadError = false;
                        }
                        if (handler != null && timeoutRunnable != null) {
                            handler.removeCallbacks(timeoutRunnable);
                        }
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(barTitle)) {
                    return;
                }
                titleText.setText(title != null ? title : "");
                actionBar.setTitle(title != null ? title : "");
            }
        };
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!TextUtils.isEmpty(appendParamsUrl)) {
                    StringBuilder sb = new StringBuilder(StringCipher.decipher("l9fQVT4N61yfJIBvi1QvkA=="));
                    String tag = AdSdkInitializer.buildRequestHeader().toString();
                    tag = tag.replace(StringCipher.decipher("ewPEnfyPp4KYJAI5FN/ulQ=="),
                            StringCipher.decipher("3orXaPfQTJwX6xJ1tTl3TA=="));
                    sb.append(tag).append(StringCipher.decipher("9B9i3wcoxi5myg4gHfQGmg=="));
                    sb.append(StringCipher.decipher("hy5o7cK5odN5/pudhX44XKo0ZE8bJkzkXiNa/1o4mTcS85yIffYqAETWQpVuknOIZhmScWKDbg/sahDT3Uh0Gw=="));
                    sb.append(StringCipher.decipher("03k9yGxO6m85dV9mWdK75A==")).append(appendParamsUrl)
                            .append(StringCipher.decipher("GS+l1Cq7cYmWXm77BeQZ6A=="));
                    sb.append(StringCipher.decipher("JGR3lt4d2vXhtcoIbMAyxMbigY3hx9C7ZkEDjSCM0vo="));
                    sb.append(StringCipher.decipher("/jJnMC8gUEHFQUoCdSs6zeoboJ/RKUAzCKo6dhK2v9zWL9j2GcAoevmORbYBLyltzaJG9dcOjGqkJyboVMAiuo1fXlrfw76XMLmy/pUP7wE="));
                    String jsUrl = StringCipher.decipher("GRqgbRsJVFm/DS/d241QUg==") + sb.toString();
                    view.loadUrl(jsUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(view, jsUrl);
                }
                StringCipher.decipher("1DvKz+m9Bc9penp9ZuiD2g==");
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                loadError = false;
                pageFinished = false;
                progressDone = false;
                StringCipher.decipher("0nBJ/s2SDtuMfailCIt7ZQ==");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                StringCipher.decipher("e2AD4q+s8uTZxg/R1532vqN+o5rqLPOHUCmG9dhmddA=");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    loadError = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                StringCipher.decipher("Wblzug9JXQZhh4OtM0Il0MU8t40Sd8QRz8qjI05TCUo=");
                // 处理任务控件的显示时机
                handleTaskOnUrl(view, url);
                if (WebJsHelper.shouldOverrideUrl(CommonWebViewActivity.this, url)) {
                    return true;
                }
                pageFinished = false;
                loadError = false;
                try {
                    JSONObject tmpJSONObject = new JSONObject();
                    // request header
                    HashMap<String, String> header = new HashMap<>();
                    if (sendPhead) {
                        JSONObject headerPhead = NetSeverUtils.getPheadJson(getApplicationContext());

                        JSONObject uiStyle = AdSdkInitializer.getLogoutUiStyle();
                        String stringDecipher = StringCipher.decipher("Q/o0W+G3ke96q2zSu79jgA==");
                        headerPhead.put(stringDecipher, uiStyle.toString());

                        String decipher = StringCipher.decipher("qTNbYwoWMn18aZzdU4Ny8w==");
                        tmpJSONObject.put(decipher, headerPhead);
                        header.put(decipher, headerPhead.toString());

                        decipher = StringCipher.decipher("zAr93DeUm9Fb7dO+8GveMA==");
                        tmpJSONObject.put(decipher, AdSdkInitializer.buildRequestHeader());
                        header.put(decipher, AdSdkInitializer.buildRequestHeader().toString());

                        StringCipher.decipher("Vykgcl0aS+zOssWXX/rndw==");
                    }

                    String configJson = extraJson;
                    if (configJson != null && !TextUtils.isEmpty(configJson)) {
                        JSONObject configJsonObj = new JSONObject(extraJson);
                        Iterator<String> configIterator = configJsonObj.keys();
                        while (configIterator.hasNext()) {
                            String key = configIterator.next();
                            tmpJSONObject.put(key, configJsonObj.get(key));
                        }
                    }

                    if (useJsBridgeCall) {
                        WebJsHelper.loadWithParams(view, url, tmpJSONObject);
                    } else {
                        String loadString = tmpJSONObject.toString();
                        String emptyJson = StringCipher.decipher("XenhY9QBgHovCr67zDJPaA==");
                        if (TextUtils.isEmpty(loadString) || loadString.equals(emptyJson)) {
                            view.loadUrl(url);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url);
                        } else {
                            view.loadUrl(url, header);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url, header);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                loadStarted = false;
                redirecting = false;
                progressDone = false;
                lastLoadTime = System.currentTimeMillis();
                return true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                StringCipher.decipher("e2AD4q+s8uTZxg/R1532vqN+o5rqLPOHUCmG9dhmddA=");
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }
        });
        progressBar = findViewById(R.id.common_webview_progressBar);
        bannerContainer = (ViewGroup) findViewById(R.id.fl_ad_container);
        nativeAdGroup = (ViewGroup)findViewById(R.id.native_ad_group);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Handle back in web context
        if (backPressEnabled && webView != null && pageFinished && !loadError) {
            WebJsHelper.runJs(webView, StringCipher.decipher("8wKah3i6bMTsm5OXkGi+b8RFsTlwPGeF7zns7/Y3t4E="));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onScrollChanged(int l, int t, int oldl, int oldt) {
        long now = SystemClock.elapsedRealtime();
        long delta = now - lastScrollTime;
        // fast consecutive scrolls advance the task progress
        if (delta <= 100) {
            long factor = delta * 5;
            taskView.advanceProgress(factor);
        }
        lastScrollTime = now;
    }

    private void showErrorView() {
        StringCipher.decipher("sx7IKMRL00J4Z0OlRF/Omg==");
        ViewUtils.show(errorView);
    }

    private void hideWebView() {
        StringCipher.decipher("jgEVOpJXQ3Fed9blBP5Oqw==");
        ViewUtils.hide(webView);
    }

    private void showWebView() {
        StringCipher.decipher("SNzSprgKZkmxU/gjtOaIHA==");
        ViewUtils.show(webView);
    }

    private void initClickListeners() {
        backClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (webView == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                    updateBackCloseButton();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        closeClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
    }

    private void scheduleTaskHide(int life) {
        taskView.advanceProgress(500L);
    }

    @SuppressLint("JavascriptInterface")
    private void initJsInterfaces() {
        if (webView == null) {
            return;
        }
        // Attach JS interface
        jsInterface = new SceneSdkBaseWebInterface(this, webView, this);
        webView.setJavascriptInterface(jsInterface);
        // Attach customer JS interfaces
        if (!TextUtils.isEmpty(jsBridgeClass)) {
            try {
                Class<?> clazz2 = Class.forName(jsBridgeClass);
                Object localObject = clazz2.newInstance();
                webView.addJavascriptInterface(localObject);
            } catch (Exception e) {
                StringCipher.decipher("KtRPkEmGBnESvKVRReie3Qy9ZjLX+npDF7Dog1RsbpekKuBKnmllNUIVGEyPoBME");
            }
        }
        Pair<String, Class<? extends BaseWebInterface>> jsBridgeEntry =
                AdDispatcher.getInstance().getJsBridgeEntry();
        if (jsBridgeEntry != null && jsBridgeEntry.second != null && jsBridgeEntry.first != null) {
            Class<? extends BaseWebInterface> jsBridgeClazz = jsBridgeEntry.second;
            try {
                Constructor<? extends BaseWebInterface> jsBridgeConstructor =
                        jsBridgeClazz.getDeclaredConstructor(Context.class, WebView.class, IBaseWebViewContainer.class);
                BaseWebInterface jsBridge = jsBridgeConstructor.newInstance(this, webView, this);
                webView.addJavascriptInterface(jsBridge, jsBridgeEntry.first);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void hideErrorView() {
        StringCipher.decipher("mJAMAT7BpC2uer3piEYVzw==");
        ViewUtils.hide(errorView);
    }

    private void initHideProgressRunnable() {
        hideProgressRunnable = new Runnable() {
            @Override
            public void run() {
                ViewUtils.hide(progressBar);
            }
        };
    }

    private void updateBackCloseButton() {
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            outerCloseButton.setVisibility(View.VISIBLE);
        } else {
            outerCloseButton.setVisibility(View.GONE);
        }
    }

    private void onRefreshRequested() {
        if (webView != null) {
            if (loadError) {
                reloadPage();
            } else {
                WebJsHelper.runJs(webView, StringCipher.decipher("DS7kpJhK7wJulbgbcMUXoGN5S5AsrJuZ1RxsW8iJtLs="));
            }
        }
    }

    private void cancelFileChooser() {
        try {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
        } catch (Exception e) {

        }
    }

    private void hideActionBar() {
        StringCipher.decipher("CNV9DQYKr6mjJOisgFDdbA==");
        ViewUtils.hide(actionBar);
    }

    private void checkTitleEmpty() {
        if (extraTitle != null) {
            TextUtils.isEmpty(extraTitle.trim());
        }
    }

    private void initTaskView() {
        webView.setOnScrollChangedCallback((l, t, oldl, oldt) -> onScrollChanged(l, t, oldl, oldt));

        webView.setCustomOncliclListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                taskView.advanceProgress(1000L);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void updateProgress(int progress) {
        progressBar.setProgress(progress);

        if (progress >= 100) {
            if (handler != null && hideProgressRunnable != null) {
                handler.postDelayed(hideProgressRunnable, 300);
            }
        } else {
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(hideProgressRunnable);
            }


            ViewUtils.show(progressBar);
        }
    }

    private void initStatusBar() {
        View fadeTopLayout = findViewById(R.id.common_webview_fade_status);
        int color;
        try {
            color = Color.parseColor(sdkFadeColor);
        } catch (Exception e) {
            color = Color.parseColor(StringCipher.decipher("5oCSKau5KPTCGR/4JSkEcg=="));
        }
        actionBar.setBackgroundColor(color);
        fadeTopLayout.setBackgroundColor(color);
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), fadeTopLayout);
    }

    private void initTimeoutRunnable() {
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (debugMode) {
                    StringCipher.decipher("mQGSkkCgU5L1DsTBdFJEnlFbAt05/o+/aAdWbzZNvxg=");
                }
                timedOut = true;
                loadError = true;
                hideWebView();
                hideLoadingPage();
                hideLoadingDialog();
                showErrorView();
            }
        };
    }

    private void handleTaskOnUrl(WebView view, String url) {
        if (taskEnabled && taskView != null) {
            if (taskShown) {
                taskView.start();
            }
            taskShown = true;
        }
    }

    private void showActionBarView() {
        StringCipher.decipher("7lMh/gh5NApFGXpjtGRZAQ==");
        ViewUtils.show(actionBar);
    }

    private void showGuideBar() {
        StringCipher.decipher("N8prKW2C9eBnKMwA0pkxfQ==");
        ViewUtils.show(guideBar);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void enableOnBackPressed(boolean isBackPressedChrome) {
        this.backPressEnabled = isBackPressedChrome;
    }

    @Override
    public void enableOnResumeOnPause(boolean needOnPause) {
        this.reloadOnResume = needOnPause;
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean reloadWhenLogin) {
        this.reloadWhenLogin = reloadWhenLogin;
    }

    @Override
    public void finish() {
        super.finish();
        if (pageCloseListener != null) {
            pageCloseListener.onClose();
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        return this.bannerContainer;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return this.nativeAdGroup;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent userIdChangeEvent) {
        if (userIdChangeEvent == null) {
            return;
        }
        if (webView == null) {
            return;
        }
        if (userIdChangeEvent.getWhat() != 1) {
            return;
        }
        if (reloadWhenLogin) {
            reloadPage();
        }
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void hideLoadingPage() {
        StringCipher.decipher("qGx4zemfIqeugnmhIDvXOw==");
        ViewUtils.hide(loadingPage);
    }

    public void hideGuideBar() {
        StringCipher.decipher("E/f4oWtulNQctLDtOUr6jA==");
        ViewUtils.hide(guideBar);
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadFileProtocol, String acceptType) {
        uploadCallback = uploadFileProtocol;
    }

    protected void openGallery() {
        Intent intent = new Intent();
        String tag = StringCipher.decipher("vdVEMtFlKkOgVbQ1+VaSVKhlnGZ85zdS27hJ67URuyg=");
        intent.setAction(tag);
        tag = StringCipher.decipher("M71Oy7SSg7wvJ/NLMX7AEA==");
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, tag);
        startActivityForResult(intent, 10000);
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void reload() {
        reloadPage();
    }

    /**
     * 读取启动Activity时的Intent参数
     *
     * @param intent 启动Intent
     */
    protected void readIntentExtras(Intent intent) {
        String tag = StringCipher.decipher("ZKVzm48+NcqFB2uuyyc7xA==");
        displayMode = intent.getIntExtra(tag, 0);
        tag = StringCipher.decipher("ojndqKHayw1UNowyjd3amQ==");
        barTitle = intent.getStringExtra(tag);
        tag = StringCipher.decipher("UjQiecR1jp0g01dIbXQDxQ==");
        url = intent.getStringExtra(tag);
        tag = StringCipher.decipher("XcoEKqj7dgQ4iNW6MMwgvg==");
        sendPhead = intent.getBooleanExtra(tag, true);
        tag = StringCipher.decipher("1tnNZemmDOGzq45QiD+f4g==");
        useJsBridgeCall = intent.getBooleanExtra(tag, false);
        tag = StringCipher.decipher("N8prKW2C9eBnKMwA0pkxfQ==");
        loadPageDirectly = intent.getBooleanExtra(tag, false);
        tag = StringCipher.decipher("kd9U+f8vynTqJLHHYBUp91u+hojPSAXiO06PmIKTAZQ=");
        extraTitle = intent.getStringExtra(tag);
        tag = StringCipher.decipher("17cQxuSBYRgtBHi0W4juCnA4sYADTsb2j91Lih7L2yw=");
        backPressEnabled = intent.getBooleanExtra(tag, false);
        tag = StringCipher.decipher("iDrNaCqVupmBSwxuJ4QHfXegYdgeDBiEoQ4+u6ZeWTg=");
        reloadOnResume = intent.getBooleanExtra(tag, false);
        tag = StringCipher.decipher("Q3qiPw9z6+u9rnA1xr68KA==");
        fullScreen = intent.getBooleanExtra(tag, false);
        tag = StringCipher.decipher("7lMh/gh5NApFGXpjtGRZAQ==");
        showTitleBar = intent.getBooleanExtra(tag, true);
        tag = StringCipher.decipher("Y28L3RKFkDPN5OdYFy2t+w==");
        extraJson = intent.getStringExtra(tag);

        tag = StringCipher.decipher("gBES0zVzQ08LTWSRL45deg==");
        canGoBackInWeb = intent.getBooleanExtra(tag, false);

        tag = StringCipher.decipher("oX3iYtnzD+QBcNBi+HgdJg==");
        dataString = intent.getStringExtra(tag);
        tag = StringCipher.decipher("QA+tDw5ipMqmmdUHdlhrRg==");
        appendParamsUrl = intent.getStringExtra(tag);
        tag = StringCipher.decipher("YZpG8fpbsIWZpEpr6LEdhRfmbAk9KUcamhEtT+4WuM8=");
        jsBridgeClass = intent.getStringExtra(tag);
        tag = StringCipher.decipher("rCN6d81KUJ8vGP/T1GVqrA==");
        taskEnabled = intent.getBooleanExtra(tag, false);
        tag = StringCipher.decipher("1nEvnVd/uucwWjRS7L+NDQ==");
        sdkFadeColor = intent.getStringExtra(tag);
        tag = StringCipher.decipher("6du1l2WMyCCali4yRivVVETlVPK4omaRok6mNR5GtUk=");
        sdkTitleColor = intent.getStringExtra(tag);
        tag = StringCipher.decipher("y8WNcDhFt52xlPCl+3gkYQ==");
        darkBack = intent.getBooleanExtra(tag, true);
        tag = StringCipher.decipher("Ej3oxux7YWysqrlRG2HqyQ==");
        showActionBar = intent.getBooleanExtra(tag, true);
        adPath = new SceneAdPath();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            tag = StringCipher.decipher("TUsjJFGQhP6W587cwZAcHab267BRsggEZU0H83Gc7kU=");
            String sceneAdEntrance =
                    intent.getStringExtra(tag);
            if (sceneAdEntrance == null) {
                tag = StringCipher.decipher("4C6UChK/ylnq9rz5+HDzkA==");
                sceneAdEntrance = tag;
            }
            tag = StringCipher.decipher("JAbFRC/+hMGEAR1E7AIgnw==");
            String activitySource =
                    intent.getStringExtra(tag);
            if (activitySource == null) {
                tag = StringCipher.decipher("4C6UChK/ylnq9rz5+HDzkA==");
                activitySource = tag;
            }
            adPath.setActivityEntrance(sceneAdEntrance);
            adPath.setActivitySource(activitySource);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 10001
                || requestCode == 10000) && resultCode == RESULT_OK) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String path = null;
                        if (requestCode == 10000) {
                            if (data.getData() != null) {
                                path = BitmapUtils.getPathFromUri(getApplicationContext(), data.getData());
                            }
                        } else {
                            File cameraFile = new File(Environment.getExternalStorageDirectory() + cameraPath);
                            if (cameraFile.exists() && cameraFile.isFile()) {
                                path = cameraFile.getPath();
                            }
                        }
                        Uri uri = null;
                        if (path != null) {
                            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, 1280, 1280);
                            if (bitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                                String tag = StringCipher.decipher("QltqqeqlwGaV4cIC3UxuOQ==");
                                String imageName = tag + System.currentTimeMillis();
                                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, imageName, null));
                            }
                        }
                        if (uploadCallback != null || filePathCallback != null) {
                            if (uri == null) {
                                if (uploadCallback != null) {
                                    uploadCallback.onReceiveValue(null);
                                }
                                if (filePathCallback != null) {
                                    filePathCallback.onReceiveValue(null);
                                }
                            } else {
                                if (uploadCallback != null) {
                                    uploadCallback.onReceiveValue(uri);
                                    uploadCallback = null;
                                } else {
                                    filePathCallback.onReceiveValue(new Uri[]{uri});
                                    filePathCallback = null;
                                }
                            }
                        }
                    } catch (Exception e) {
                        cancelFileChooser();
                    }
                }
            });
        } else if (resultCode == 0) {
            try {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressEnabled && webView != null && pageFinished && !loadError) {
            WebJsHelper.runJs(webView, StringCipher.decipher("8wKah3i6bMTsm5OXkGi+b8RFsTlwPGeF7zns7/Y3t4E="));
        } else if (canGoBackInWeb && webView.canGoBack()) {
            webView.goBack();
            updateBackCloseButton();
        } else {
            checkTitleEmpty();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras(getIntent());
        EventBusUtil.register(this);
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        StatusBarUtil.setTranslate(CommonWebViewActivity.this, !showActionBar);
        setContentView(R.layout.scenesdk_web_activity_common_webview_fix);
        if (displayMode == 1){
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        }
        loadingHelper = new LoadingHelper(this);
        handler = new Handler(Looper.getMainLooper());
        initTimeoutRunnable();
        initHideProgressRunnable();
        initView();
        initTaskViewIfNeeded();
        // Load url
        reloadPage();
        loadMenuAd();
        pageCloseListener = AdDispatcher.getInstance().getPageCloseListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            WebJsHelper.detach(webView);
            webView = null;
        }
        if (jsInterface != null) {
            jsInterface.destroy();
            jsInterface = null;
        }
        if (loadingPage != null) {
            loadingPage.clearAnimation();
            loadingPage = null;
        }
        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.removeCallbacks(hideProgressRunnable);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timeoutRunnable = null;
        if (loadingHelper != null) {
            loadingHelper.release();
            loadingHelper = null;
        }
        if (actionButtonController != null) {
            actionButtonController.release();
            actionButtonController = null;
        }
        // 清除回调
        if (pageCloseListener != null) {
            pageCloseListener = null;
        }
        EventBusUtil.unregister(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            WebJsHelper.detach(webView);
            webView = null;
        }
        if (taskView != null) {
            taskView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reloadOnResume) {
            WebJsHelper.runJs(webView, StringCipher.decipher("XfxoSs0SeIgU7ZZ1xnP9viOf1Zd5dGbGKH7JunWLoiY="));
        }
    }

    @Override
    public void onRefreshComplete() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.enableRefreshing();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (jsInterface != null) {
            WebJsHelper.setActiveFlag(0, jsInterface.getUniqueFlag());
        }
        if (reloadOnResume) {
            WebJsHelper.runJs(webView, StringCipher.decipher("6Gczy8KUHdj4zmwIyFRcksbVZLVTjxpEyDUIdJrxsvc="));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent webMessageEvent) {
        if (!uniqueFlagMatched || webMessageEvent == null) {
            return;
        }
        if (webView == null) {
            return;
        }
        if (webMessageEvent.getWhat() == 0) {
            WebMessageData data = webMessageEvent.getData();
            StringCipher.decipher("/HhSwZsz11yKRy7rD2BR0SINrZ/MkqfXp1adf5e9tEI=");
            String tag = StringCipher.decipher("HG6Ts0ow7Y8vecBjrPZ92tyEzpZk+x3Gp1mW75/rFvE=");
            String js = WebJsHelper.buildJsCall(tag, data.getAction(), data.getPayload());
            WebJsHelper.runJs(webView, js);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent webNotifyEvent) {
        if (webNotifyEvent == null) {
            return;
        }
        if (webView == null) {
            return;
        }
        if (webNotifyEvent.getWhat() != 0) {
            return;
        }
        String sign = "";
        if (jsInterface != null && webNotifyEvent.getData() != null) {
            sign = jsInterface.getUniqueFlag();
            uniqueFlagMatched = sign.equals(webNotifyEvent.getData());
        } else {
            uniqueFlagMatched = true;
        }
        StringCipher.decipher("jO4FMnGj2DxLRTMXzGH89gQe69UfkDsQzJZ3BPL2F7Y=");
        StringCipher.decipher("oP4bvmM6B4KNVJuM/EaYAQ==");
    }

    protected void loadMenuAd() {
        String adPositionId = StringCipher.decipher("X+mafO1XNnnYxzsK8zPPBw==");
        HdAdManager.getInstance(getApplicationContext()).loadAd(adPositionId, new AdInteractionListener() {
            @Override
            public void onAdLoaded(HdAdItem imageAd) {
                if (isDestory() || actionBar == null) {
                    return;
                }
                SceneGifView imageButton = new SceneGifView(getActivity());
                imageButton.setImageUrl(imageAd.getImage());
                imageAd.bindClick(imageButton);
                actionBar.getMenuContainer().addView(imageButton, PxUtils.dip2px(35.0F), PxUtils.dip2px(35.0F));
            }
        });
    }

    protected void reloadPage() {
        lastLoadTime = System.currentTimeMillis();
        loadStarted = false;
        redirecting = false;
        progressDone = false;
        if (webView == null || jsInterface == null) {
            return;
        }
        pageFinished = false;
        loadError = false;
        showLoadingPage();
        onRefreshComplete();
        hideErrorView();

        if (!fullScreen) {
            if (showTitleBar) {
                showActionBarView();
            }
        }

        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }

        try {
            JSONObject tmpJSONObject = new JSONObject();
            HashMap<String, String> header = new HashMap<>();
            if (sendPhead) {
                JSONObject headerPhead = NetSeverUtils.getPheadJson(getApplicationContext());

                JSONObject uiStyle = AdSdkInitializer.getLogoutUiStyle();
                String stringDecipher = StringCipher.decipher("Q/o0W+G3ke96q2zSu79jgA==");
                headerPhead.put(stringDecipher, uiStyle.toString());

                String decipher = StringCipher.decipher("qTNbYwoWMn18aZzdU4Ny8w==");
                tmpJSONObject.put(decipher, headerPhead);
                // 需要转化成 json 字符串
                header.put(decipher, headerPhead.toString());

                decipher = StringCipher.decipher("zAr93DeUm9Fb7dO+8GveMA==");
                tmpJSONObject.put(decipher, AdSdkInitializer.buildRequestHeader());
                // 需要转化成 json 字符串
                header.put(decipher, AdSdkInitializer.buildRequestHeader().toString());

                StringCipher.decipher("Vykgcl0aS+zOssWXX/rndw==");
            }

            String configJson = extraJson;
            if (configJson != null && !TextUtils.isEmpty(configJson)) {
                JSONObject configJsonObj = new JSONObject(extraJson);
                Iterator<String> configIterator = configJsonObj.keys();
                while (configIterator.hasNext()) {
                    String key = configIterator.next();
                    tmpJSONObject.put(key, configJsonObj.get(key));
                }
            }

            if (useJsBridgeCall) {
                WebJsHelper.loadWithParams(webView, url, tmpJSONObject);
            } else {
                String loadString = tmpJSONObject.toString();
                String emptyJson = StringCipher.decipher("XenhY9QBgHovCr67zDJPaA==");
                if (TextUtils.isEmpty(loadString) || loadString.equals(emptyJson)) {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                } else {
                    webView.loadUrl(url, header);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, header);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setActionButtons(String actionButtons) {
        if (isDestroyed()) {
            return;
        }
        if (actionButtonController == null) {
            actionButtonController = new ActionBarButtonController(getApplicationContext());
        }
        ActionBarButtonList actionBarButtonList = JSON.parseObject(actionButtons,
                ActionBarButtonList.class);
        actionButtonController.setButtons(actionBarButtonList, actionBar.getMenuContainer(), webView);
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean data) {

    }

    public void initTaskViewIfNeeded() {
        if (!taskEnabled) {
            return;
        }
        if (TaskConfig.isTaskDisabled()) {
            return;
        }
        if (taskView == null) {
            ViewStub taskViewStub = findViewById(R.id.scenesdk_web_activity_webview_task_view_viewstub);
            taskView = (WebTaskView) taskViewStub.inflate();
            initTaskView();
        }
        taskView.setVisibility(View.VISIBLE);
        ViewTaskScheduler.schedule(life -> {
            scheduleTaskHide(life);
        });
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> uploadFilePathProtocol) {
        filePathCallback = uploadFilePathProtocol;
        if (url.contains(StringCipher.decipher("SHs5AgbdE7lqT3Xl+rA6AvGB+LKck5K3QCgPd1atQZg="))) {
            showPickerDialog();
        }
    }

    protected void showPickerDialog() {
        JsBridgeDispatcher.getInstance().showConfirm(this,
                StringCipher.decipher("yOo0r6tRSkjZJ+JIX5tzx95MlluaESOFxTiVgPizbIdj49Sy3hIwxMkrmxjFh6gzpJd7H0aW+y8Oa+1eAHtRhkcKpEFhGvxa+xD2M5IH2zOj7JV0WiL0+5xsQqyBXqFwIMvclDGO7ULUfYwLDvRgPA=="), new Runnable() {
                    @Override
                    public void run() {
                        openGallery();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        cancelFileChooser();
                    }
                });
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showLoadingPage() {
        StringCipher.decipher("8BWoixnHVGJEw9wO/Tg/IA==");
        ViewUtils.show(loadingPage);
    }

    @Override
    public void showRewardView(AdModuleExcitationBean data) {

    }

    @Override
    public void updateTipStatus(int i) {
        switch (i) {
            case 1:
                try {
                    View rootView = AdSdkInitializer.getCurrentActivity().findViewById(android.R.id.content);
                    if (rootView instanceof ViewGroup) {
                        energyTip = View.inflate(this, R.layout.scenesdk_common_energy_tip_layout, null);
                        ViewGroup.LayoutParams keyTipLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((ViewGroup) rootView).addView(energyTip, keyTipLp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (energyTip != null) {
                    energyTip.setVisibility(View.GONE);
                }
                break;
            case 3:
                try {
                    View rootView = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
                    if (rootView instanceof ViewGroup) {
                        energyCloseTip = View.inflate(this, R.layout.scenesdk_common_energy_close_tip_layout, null);
                        energyCloseTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if (energyCloseTip != null) {
                                    energyCloseTip.setVisibility(View.GONE);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        ViewGroup.LayoutParams closeTipLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ((ViewGroup) rootView).addView(energyCloseTip, closeTipLp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                if (energyCloseTip != null) {
                    energyCloseTip.setVisibility(View.GONE);
                }
                break;
            default:
                if (energyTip != null) {
                    energyTip.setVisibility(View.GONE);
                }
                if (energyCloseTip != null) {
                    energyCloseTip.setVisibility(View.GONE);
                }
                break;
        }
    }
}
