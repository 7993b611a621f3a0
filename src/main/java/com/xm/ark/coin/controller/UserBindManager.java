package com.xm.ark.coin.controller;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.SessionManager;

public class UserBindManager {
    private static final String mmkvId = StringCipher.decrypt("3mBmkrzy2WOIOumzjfsN7g==");
    private static final String wxCtimeKey = StringCipher.decrypt("jTb6ElPZfl+oBt97JCAjlA==");
    private static final String aliCtimeKey = StringCipher.decrypt("wB4+yEk6j97XPg0mGNw8WflCYh2E0V9SmSYmjZcpYzc=");
    private final BindNetController bindNetController;
    private final List<Response.Listener<WxUserLoginResult>> successListeners;
    private final List<Response.ErrorListener> errorListeners;
    private boolean wxBound;
    private boolean aliBound;
    private WxUserLoginResult loginResult;
    private long wxCtime;
    private long aliCtime;

    public UserBindManager(Context context) {
        bindNetController = new BindNetController(context);
        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();
        MMKV kv = MMKVUtils.mmkvWithID(mmkvId);
        wxCtime = kv.decodeLong(wxCtimeKey);
        aliCtime = kv.decodeLong(aliCtimeKey);
    }

    private void applyLoginResult(JSONObject response) {
        StringCipher.decrypt("WqKx9svXHELc/JBBumkt6A==");
        String msg1 = StringCipher.decrypt("TN57ibyLueG9PqW7d3A7tesZKrrW2SjsND17gxU9F2w=") + response;
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveWxCtime(loginResult.getCtime());

        if (loginResult != null) {
            if (loginResult.isBindWeixinFlag()) {
                wxBound = true;
            }
        }
    }

    private void notifyLoginError(VolleyError error) {
        DeviceActivator.getInstance().onAgreementResult(false);

        for (Response.ErrorListener listener : errorListeners) {
            if (listener != null) {
                listener.onErrorResponse(error);
            }
        }
        successListeners.clear();
        errorListeners.clear();
    }

    private void handleLoginResponse(JSONObject response) {
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        if (loginResult != null) {
            DeviceActivator.getInstance().onAgreementResult(true);
            wxBound = loginResult.isBindWeixinFlag();
            aliBound = loginResult.isBindAliFlag();
            TimeCompat.updateCurrentTime(loginResult.getCurrentTimeStamp());
            saveWxCtime(loginResult.getCtime());
            SessionManager.getInstance().refreshSession();
        }
        for (Response.Listener<WxUserLoginResult> listener : successListeners) {
            if (listener != null) {
                listener.onResponse(loginResult);
            }
        }
        successListeners.clear();
        errorListeners.clear();
    }

    private void handleBindResponse(Response.Listener<WxUserLoginResult> listener, JSONObject response) {
        StringCipher.decrypt("WqKx9svXHELc/JBBumkt6A==");
        String msg1 = StringCipher.decrypt("ayauvyKeApD6R+fE51S4zBtu9yPKfc8nTHjAczLqC7OWmUyci+xHt3BOjOgZcoNb") + response;
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveWxCtime(loginResult.getCtime());
        if (loginResult != null) {
            if (loginResult.isBindWeixinFlag()) {
                wxBound = true;
            }
        }
        if (listener != null) {
            listener.onResponse(loginResult);
        }
    }

    private void saveWxCtime(long ctime) {
        if(ctime==0){
            return;
        }
        this.wxCtime = ctime;
        MMKVUtils.mmkvWithID(mmkvId).encode(wxCtimeKey, wxCtime);
    }

    /**
     * 绑定微信账号
     */
    public void bindWxAccount(String nickName, String headImgUrl, String openID, String unionID) {
        if (wxBound) {
            String msg = StringCipher.decrypt("WqKx9svXHELc/JBBumkt6A==");
            String msg1 = StringCipher.decrypt("tPbTpjyQPH3kiBQfCirBhKLhA871kxBijtorWWImx8M=");
            return;
        }
        bindNetController.bindWx(nickName, headImgUrl, openID, unionID,
                obj -> applyLoginResult(obj),
                error -> {
                    String msg = StringCipher.decrypt("WqKx9svXHELc/JBBumkt6A==");
                    String msg1 = StringCipher.decrypt("4dm2SQtlFgTNCzbCSmvXXZrgw7qYGiuCXfOStzE4xGc=") + error.getMessage();
                }
        );

    }

    /**
     * 请求登录结果
     */
    public void requestLoginResult(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        if (loginResult != null) {//如果已经有登录信息了，直接回调
            if (listener != null) {
                listener.onResponse(loginResult);
            }
            return;
        }
        if (successListeners.isEmpty() && errorListeners.isEmpty()) {//首次请求服务端登录信息，先保存监听回调，再发起请求
            if (listener != null) {
                successListeners.add(listener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            //发起请求
            bindNetController.queryBindStatus(
                    obj -> handleLoginResponse(obj),
                    error -> notifyLoginError(error)
            );
            return;
        }
        if (listener != null) {
            successListeners.add(listener);
        }
        if (errorListener != null) {
            errorListeners.add(errorListener);
        }
        //请求进行中，等待已发起请求的结果回调
        String msg = StringCipher.decrypt("vuKpJCmKl/tO8OOYGxKpz7MXw129gp6JA8XODkBAdfo=");
    }

    public boolean isWxBound() {
        return wxBound;
    }

    /**
     * 查询微信金币
     */
    public void queryWxCoin(String extra, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        if (loginResult == null) {
            errorListener.onErrorResponse(
                    new VolleyError(StringCipher.decrypt("ebxgTwpSD1E3lBEuLjMWfbnNpIe+lxx5q8roGgijiTbj2CF9Jq4utL4h/J7tCLO369oMXJ3SiP7Ao9vHink06Q==")));
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(StringCipher.decrypt("GMQ7Frl2xNjKsCMfW9ilK23vfV/9D0l6FJalacJcnuE="), extra);

        bindNetController.submitMapArray(paramMap, successListener, errorListener);

    }

    /**
     * 查询支付宝金币
     */
    public void queryAliCoin(String extra, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        if (loginResult == null) {
            errorListener.onErrorResponse(
                    new VolleyError(StringCipher.decrypt("ebxgTwpSD1E3lBEuLjMWfbnNpIe+lxx5q8roGgijiTbj2CF9Jq4utL4h/J7tCLO369oMXJ3SiP7Ao9vHink06Q==")));
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(StringCipher.decrypt("PLo/+dhRx/way7A5pnHfsA=="), extra);

        bindNetController.submitMapArray(paramMap, successListener, errorListener);

    }

    public long getWxCtime() {
        return wxCtime;
    }

    public long getEffectiveCtime(){
        if(aliCtime>0){
            return aliCtime;
        }else{
            return wxCtime;
        }
    }

    public boolean isAliBound() {
        return aliBound;
    }

    public void bindWxLogin(WxLoginResult result, Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        if (result == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringCipher.decrypt("19DfFoQYe3Zu5jgNMNcRrvDh1XKkkvWMUjDMzg9JIdc=")));
            }
            return;
        }
        WxLoginResult.UserInfo userInfo = result.getUserInfo();
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String headImg = userInfo != null ? userInfo.getIconUrl() : "";
        bindNetController.bindWx(nickName, headImg, result.getOpenId(), result.getUnionId(),
                obj -> handleBindResponse(listener, obj),
                error -> {
                    String msg = StringCipher.decrypt("WqKx9svXHELc/JBBumkt6A==");
                    String msg1 = StringCipher.decrypt("ayauvyKeApD6R+fE51S4zKBQGaH1xydg2V3RDKJ0jf8=") + error.getMessage();
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }
        );
    }

    public void setAliCtime(long aliCtime) {
        if(aliCtime==0){
            return;
        }
        this.aliCtime = aliCtime;
        MMKVUtils.mmkvWithID(mmkvId).encode(aliCtimeKey, aliCtime);
    }

    /**
     * 获取用户的登录信息
     */
    public void fetchUserLoginInfo(final Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        bindNetController.queryBindStatus(
                obj -> {
                    if (listener != null) {
                        listener.onResponse(JSON.parseObject(obj.toString(), WxUserLoginResult.class));
                    }
                },
                error -> {
                    if (errorListener != null) {
                        String msg = StringCipher.decrypt("WqKx9svXHELc/JBBumkt6A==");
                        String msg1 = StringCipher.decrypt("l3PdcwuCiaM71ab+kHsYD2xsXL9pnXit970+wGsZQus=") + error.getMessage();
                        errorListener.onErrorResponse(error);
                    }
                }
        );
    }

    public void setAliUserId(String aliUserId) {
        if (TextUtils.isEmpty(aliUserId)) {
            return;
        }
        if (loginResult != null) {
            loginResult.setAliUserId(aliUserId);
            loginResult.setBindAliFlag(true);
            aliBound = true;
        }
    }

    public WxUserLoginResult getLoginResult() {
        return loginResult;
    }
}
