package com.xm.ark.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.WebView;

import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;

/**
 * 推啊互动广告页的 JS 接口: 点击互动广告后登记, 由打开的 SDK 网页挂上
 */
public class TuiAHdWebInterface extends BaseWebInterface {

    public TuiAHdWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        super(context, webView, container);
    }
}
