package com.xm.ark.base.services;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

/**
 * 用户模块对其它模块提供的服务 (由用户模块登记到 ModuleService)
 */
public interface IUserService {
    void saveUserSecondAttributionTime(long reCallTime);

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<WxUserLoginResult> listener,
                                 Response.ErrorListener errorListener);
}
