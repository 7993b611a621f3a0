package com.xm.ark.coin;

import android.app.Application;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.coin.controller.UserBindManager;
import com.xm.ark.deviceActivate.DeviceActivator;

/**
 * 用户模块的服务: 登录、微信绑定走 UserBindManager; 初始化时登记服务并启动设备激活
 */
public class UserService implements IUserService {
    static final String SP_NAME = "xm_ark_user";
    static final String KEY_SECOND_ATTRIBUTION = "second_attribution_time";

    private final Application app;
    private final UserBindManager bindManager;

    UserService(Application app) {
        this.app = app;
        this.bindManager = new UserBindManager(app);
    }

    /** 在 AdSdkInitializer.init 之后调用 */
    public static void init(Application app) {
        ModuleService.register(IUserService.class, new UserService(app));
        DeviceActivator activator = DeviceActivator.getInstance();
        if (Machine.isNetworkOK(app)) {
            activator.postNetworkEvent(3);
        }
        activator.scheduleCheck();
    }

    @Override
    public void saveUserSecondAttributionTime(long reCallTime) {
        new SharePrefenceUtils(app, SP_NAME).putString(KEY_SECOND_ATTRIBUTION, String.valueOf(reCallTime));
    }

    /** 以设备身份登录; 登录结果即隐私同意结果 (UserBindManager 交给 DeviceActivator) */
    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        bindManager.requestLoginResult(listener, errorListener);
    }

    @Override
    public void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<WxUserLoginResult> listener,
                                        Response.ErrorListener errorListener) {
        bindManager.bindWxLogin(result, listener, errorListener);
    }
}
