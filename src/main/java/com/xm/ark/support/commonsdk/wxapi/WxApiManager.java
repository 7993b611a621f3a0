package com.xm.ark.support.commonsdk.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 微信授权登录: 发起授权, 把 WXEntryActivity 收到的回应分给 SDK (1) 或网页 (2) 的回调
 */
public class WxApiManager {
    static final String SCOPE = "snsapi_userinfo";

    private static final WxApiManager instance = new WxApiManager();

    private final List<IWxCallback> sdkCallbacks = new CopyOnWriteArrayList<>();
    private final List<IWxCallback> webExtraCallbacks = new CopyOnWriteArrayList<>();
    private CallbackSelector selector;
    private int useType;

    public static WxApiManager getInstance() {
        return instance;
    }

    public void addSdkCallback(IWxCallback callback) {
        sdkCallbacks.add(callback);
    }

    public void addWebCallback(IWxCallback callback) {
        webExtraCallbacks.add(callback);
    }

    /** 发起微信授权; 未安装微信时直接以失败结果回调 */
    public void callWxLogin(Context context, String appId, int useType, IWxCallback callback) {
        this.selector = new CallbackSelector(webExtraCallbacks, sdkCallbacks, callback);
        this.useType = useType;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            selector.getCallback(useType).onWxLoginAuthorizeResult(null);
            return;
        }
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE;
        api.sendReq(req);
    }

    /** WXEntryActivity 收到的回应 */
    void onResp(BaseResp resp) {
        if (selector == null) {
            return;
        }
        IWxCallback callback = selector.getCallback(useType);
        callback.onResp(resp);
        if (resp instanceof SendAuth.Resp) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(resp.errCode);
            result.setErrMsg(resp.errStr);
            callback.onWxLoginAuthorizeResult(result);
        }
    }
}
