package com.quavafen.stepaward.business.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.utils.RootChecker;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoader2;

import wendu.dsbridge.CompletionHandler;

public class AdBridge {
    private final String tag = RootChecker.value;

    protected Context context;
    protected WeakReference<WebView> webViewRef;

    HashMap<String, AdWorkerExt> adWorkers = new HashMap<>();
    HashMap<String, Boolean> adLoadedStates = new HashMap<>();
    private boolean destroyed = false;

    public AdBridge(Context context, final WebView webView) {
        this.context = context;
        webViewRef = new WeakReference<>(webView);
    }

    private void showAd(AdWorkerExt loadAdWorker){
        if (destroyed){
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            loadAdWorker.show(activity);
        } else {
            loadAdWorker.show((Activity) context);
        }
    }

    public void release(){
        destroyed = true;
        if (webViewRef != null) {
            webViewRef.clear();
        }
        webViewRef = null;
        context = null;
        if (adWorkers != null) {
            Collection<AdWorkerExt> workers = adWorkers.values();
            for (AdWorkerExt worker: workers) {
                if (worker != null){
                    worker.destroy();
                }
            }
            adWorkers.clear();
        }
        adWorkers = null;
    }

    @JavascriptInterface
    public void adVideo(JSONObject object, CompletionHandler handler) {
        try {
            String adId = object.getString(StringCipher.decrypt("SPh85MoTngZ0Y6qsXDz+Mw=="));
            ARouter.getInstance()
                    .build(StringCipher.decrypt("rNq8Trlxo0QOaWVrb+QICvlGAxiR46vUpkL9B9S3rck="))
                    .withString(StringCipher.decrypt("BJvODs+ZCFB7nEY1YhMLHA=="), StringCipher.decrypt("yNEUpeXQawVFGC39bwlCFg=="))
                    .withString(StringCipher.decrypt("SPh85MoTngZ0Y6qsXDz+Mw=="), adId)
                    .navigation();
            WebCallbackHolder.INSTANCE.setPending(new CompletionAction(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public boolean checkFunction(JSONObject object, CompletionHandler handler) throws JSONException {

        String iname = object.getString(StringCipher.decrypt("1ijuwvOdme+bcY+WR0AjKw=="));
        Method[] methods = AdBridge.class.getDeclaredMethods();
        for (Method method : methods) {
            if (method.getName().contains(iname)) {
                handler.complete(true);
                return true;
            }
        }
        handler.complete(false);
        return false;
    }

    @JavascriptInterface
    public void loadAdSdkMonitor(JSONObject object, final CompletionHandler handler) throws JSONException {
        if (null == object || null == adWorkers) {
            return;
        }
        String adId = object.optString(StringCipher.decrypt("IJ1F7vz7fZrXsPnRFCOkyA=="));
        String entrance = object.optString(StringCipher.decrypt("TUsjJFGQhP6W587cwZAcHab267BRsggEZU0H83Gc7kU="));
        String source = object.optString(StringCipher.decrypt("JAbFRC/+hMGEAR1E7AIgnw=="));

        final JSONObject result = new JSONObject();
        result.put(StringCipher.decrypt("IJ1F7vz7fZrXsPnRFCOkyA=="), adId);

        AdWorkerExt loadAdWorker = adWorkers.get(adId);
        if (loadAdWorker != null) {
            loadAdWorker.destroy();
            loadAdWorker = null;
        }

        adLoadedStates.put(adId, false);

        if (loadAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(adId);
            adRequest.setActivityEntrance(entrance);
            adRequest.setActivitySource(source);
            loadAdWorker = AdLoader2.createAdWorker((Activity) context, adRequest, null);
            loadAdWorker.setAdListener(new SimpleAdListenerExt() {
                @Override
                public void onAdLoaded() {
                    adLoadedStates.put(adId, true);

                    StringCipher.decrypt("w8jbEbmPLtDvCb5xNABDGQ==");

                    try {
                        result.put(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), 1);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (null != webView) {
                        final String js = StringCipher.decrypt("NMl7JWxPmzgAjjRybIlClCIp4NPdUAy+kl8Ramouz4w=") + result.toString() + StringCipher.decrypt("IcU5cpk1rWBASams555O7g==");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    StringCipher.decrypt("5z/pzPLktihKAqFJsjsM9Q==");
                    try {
                        result.put(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), 2);
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (null != webView) {
                        final String js = StringCipher.decrypt("NMl7JWxPmzgAjjRybIlClCIp4NPdUAy+kl8Ramouz4w=") + result.toString() + StringCipher.decrypt("IcU5cpk1rWBASams555O7g==");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onAdShowFailed() {
                    StringCipher.decrypt("yJFn6gDa2sGr+790PRUeOg==");

                    try {
                        result.put(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), 5);
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (null != webView) {
                        final String js = StringCipher.decrypt("NMl7JWxPmzgAjjRybIlClCIp4NPdUAy+kl8Ramouz4w=") + result.toString() + StringCipher.decrypt("IcU5cpk1rWBASams555O7g==");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onAdShowed() {
                    StringCipher.decrypt("AbQlC7FPVvN3HcmjTQa8OA==");

                    try {
                        result.put(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), 4);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (null != webView) {
                        final String js = StringCipher.decrypt("NMl7JWxPmzgAjjRybIlClCIp4NPdUAy+kl8Ramouz4w=") + result.toString() + StringCipher.decrypt("IcU5cpk1rWBASams555O7g==");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onAdClosed() {
                    StringCipher.decrypt("WbNxwnOLEcnUvCKQofOJpg==");

                    try {
                        result.put(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), 6);
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (null != webView) {
                        final String js = StringCipher.decrypt("NMl7JWxPmzgAjjRybIlClCIp4NPdUAy+kl8Ramouz4w=") + result.toString() + StringCipher.decrypt("IcU5cpk1rWBASams555O7g==");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onAdClicked() {
                    StringCipher.decrypt("c8rUjMNqQL46cLOoCRdAew==");
                    try {
                        result.put(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), 3);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (null != webView) {
                        final String js = StringCipher.decrypt("NMl7JWxPmzgAjjRybIlClCIp4NPdUAy+kl8Ramouz4w=") + result.toString() + StringCipher.decrypt("IcU5cpk1rWBASams555O7g==");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onVideoFinish() {
                    StringCipher.decrypt("H/20+OECLmtxZ4apIIWtQQ==");

                    try {
                        result.put(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), 7);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (null != webView) {
                        final String js = StringCipher.decrypt("NMl7JWxPmzgAjjRybIlClCIp4NPdUAy+kl8Ramouz4w=") + result.toString() + StringCipher.decrypt("IcU5cpk1rWBASams555O7g==");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringCipher.decrypt("aOmY/+YTQdfQTB2qXAWqlfK1DddzQx5DCCfdvgZvAqA=");

                    try {
                        result.put(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), 8);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (null != webView) {
                        final String js = StringCipher.decrypt("NMl7JWxPmzgAjjRybIlClCIp4NPdUAy+kl8Ramouz4w=") + result.toString() + StringCipher.decrypt("IcU5cpk1rWBASams555O7g==");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onRewardFinish() {
                    StringCipher.decrypt("1zQJpmW9ER5J1DLXZODTkg==");

                    try {
                        result.put(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), 9);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (null != webView) {
                        final String js = StringCipher.decrypt("NMl7JWxPmzgAjjRybIlClCIp4NPdUAy+kl8Ramouz4w=") + result.toString() + StringCipher.decrypt("IcU5cpk1rWBASams555O7g==");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onSkippedVideo() {
                    // 跳过视频不通知页面
                }
            });

            adWorkers.put(adId, loadAdWorker);
        }

        loadAdWorker.load();
    }

    protected WebView getWebView() {
        if (webViewRef != null) {
            return webViewRef.get();
        }
        return null;
    }

    protected Activity getActivity() {
        return (Activity) context;
    }

    /**
     * 显示已加载完成的广告
     */
    @JavascriptInterface
    public void showAdMonitor(JSONObject object) throws JSONException {
        if (adWorkers == null) {
            return;
        }
        String adId = object.optString(StringCipher.decrypt("IJ1F7vz7fZrXsPnRFCOkyA=="));

        final AdWorkerExt loadAdWorker = adWorkers.get(adId);
        if (null == loadAdWorker || !adLoadedStates.get(adId)) {
            return;
        }
        ThreadUtils.runInUIThread(() -> showAd(loadAdWorker), false);
    }

    @JavascriptInterface
    public void nyObserverBatteryState(JSONObject object, CompletionHandler handler) {

    }
}
