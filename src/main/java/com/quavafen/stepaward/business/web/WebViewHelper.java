package com.quavafen.stepaward.business.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.statistics.StatisticsWebHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
	
	public static void evaluateJs(DWebView mWebView, String script) {
		try {
			if (mWebView != null && script != null && !TextUtils.isEmpty(script.trim())) {
				mWebView.evaluateJavascript(script);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static ArrayList<WeakReference<WebView>> webViews;

	/**
	 * 注册WebView，以弱引用记录所有WebView实例
	 *
	 * @param webView WebView实例
	 */
	public static void registerWebView(WebView webView) {
		if (webView == null) {
			return;
		}
		synchronized (WebViewHelper.class) {
			if (webViews == null) {
				webViews = new ArrayList<>();
			}
			ArrayList<WeakReference<WebView>> needRemoveViews = new ArrayList<>();
			for (WeakReference<WebView> weakWebView : webViews) {
				if (weakWebView == null || (weakWebView.get() == null)) {
					needRemoveViews.add(weakWebView);
					continue;
				}
				if (weakWebView.get() == webView) {
					return;
				}
			}
			webViews.removeAll(needRemoveViews);
			webViews.add(new WeakReference<>(webView));
		}
	}

	/**
	 * 检查链接地址是否包含指定标识
	 *
	 * @param url 链接地址
	 */
	public static boolean isAppLink(String url) {
		return url != null && (url.contains(StringCipher.decrypt("MqmBJ8oCL9j7aPibZeh+Ww==")) || url.contains(StringCipher.decrypt("XYMQ8SoOqFm/If4uhoJGAQ==")));
	}

	/**
	 * 处理链接地址重定向及深度链接打开处理
	 *
	 * @param context 上下文
	 * @param url     链接地址
	 * @return true 表示已处理，false 表示不作处理
	 */
	public static boolean handleUrlOverride(Context context, String url) {
		if (url.startsWith(StringCipher.decrypt("obdvBAp8nL8n4GgkdHXnEg==")) || url.startsWith(StringCipher.decrypt("C/L/GlEAB2B2Qv8pdlBj2A=="))) {
			return false;
		} else if (isSpecialScheme(url)) {
			return true;
		} else {
			try {// 以下固定写法
				final Intent intent = new Intent(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVOnItblThM7vJwC0iKnLGt8="),
						Uri.parse(url));
				context.startActivity(intent);
			} catch (Exception ignore) {
			}
			return true;
		}
	}

	/**
	 * 配置 WebView 相关设置
	 *
	 * @param context 上下文
	 * @param webView WebView 实例
	 * @param debug   是否是调试阶段
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void setupWebView(Context context, WebView webView, boolean debug) {
		if (webView == null) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(debug);
		}
		webView.setWebChromeClient(new WebChromeClient());
		final WebSettings settings = webView.getSettings();
		if (settings == null) {
			return;
		}
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true); // 支持缩放
		settings.setBuiltInZoomControls(true); // 启用内置缩放装置
		settings.setDisplayZoomControls(false); // 不显示缩放按钮
		settings.setAllowFileAccess(true); // 允许访问文件
		settings.setLoadsImagesAutomatically(true); // 加载图片资源
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setSupportMultipleWindows(false);

		// 启用数据库
		final String dir = context.getDir(StringCipher.decrypt("2ARHK3RL5fGFAE27Su9kjA=="), Context.MODE_PRIVATE).getPath();
		settings.setDatabaseEnabled(true);
		settings.setDatabasePath(dir);

		// 启用地理定位
		settings.setGeolocationEnabled(true);

		registerWebView(webView);

		if (Build.VERSION.SDK_INT >= 21) {// 设置混合模式请求
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		removeUnsafeJavascriptInterfaces(webView);

		StatisticsWebHelper.bindWebView(webView);
	}

	private static boolean isSpecialScheme(String url) {
		return url == null || url.startsWith(StringCipher.decrypt("hfwtVdyXEIrYp6SAJZglIA==")) || url.startsWith(StringCipher.decrypt("15RyOTlrbl0Csnh45A1dRA==")) || url.startsWith(StringCipher.decrypt("eN31Mq1xYJ7qdq2k373L/M4bbNFi+dThW61GsVIuWU8="));
	}

	/**
	 * 在 API 17 以下移除指定的 JavaScript 接口
	 */
	public static void removeUnsafeJavascriptInterfaces(WebView webView) {
		if (webView == null) {
			return;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.removeJavascriptInterface(StringCipher.decrypt("/0//M/DDDLmasAq7GcVHLQ=="));
			webView.removeJavascriptInterface(StringCipher.decrypt("k8UClHS5JOq4/eqovNf8OmdphIsG5Glr6dFzxKIC10o="));
			webView.removeJavascriptInterface(StringCipher.decrypt("RADgjDQ8YYiyQ99XYNaZEcc3OkAGO+h8/+PU8Qp+2is="));
		}
	}

}
