package com.xm.ark.adcore.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页进度与文件选择: 文件选择交给页面 (Callback)
 */
public class ProgressChromeClient extends WebChromeClient {

    public interface Callback {
        void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
    }

    private final Callback callback;

    public ProgressChromeClient(Callback callback) {
        this.callback = callback;
    }

    // Android 4.1 - 4.4 的隐藏回调
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (callback != null) {
            callback.openFileChooserCallBack(uploadFile, acceptType);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        if (callback == null) {
            return false;
        }
        callback.showFileChooserCallBack(filePathCallback);
        return true;
    }
}
