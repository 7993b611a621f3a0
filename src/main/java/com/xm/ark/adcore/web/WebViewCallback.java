package com.xm.ark.adcore.web;

public interface WebViewCallback {
    void onProgressChanged(int newProgress);
    void onReceivedTitle(String title);
    void onUrlChanged(String url);
    void onComplete();
}
