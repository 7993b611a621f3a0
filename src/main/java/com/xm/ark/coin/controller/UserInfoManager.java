package com.xm.ark.coin.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.UserInfoCallback;

/**
 * 用户信息
 */
public class UserInfoManager {

    private static UserInfoManager instance;
    private Context appContext;
    private volatile UserInfoBean userInfo;
    private UserNetController netController;

    private UserInfoManager(Context context) {
        appContext = context.getApplicationContext();
        netController = new UserNetController(appContext);
    }

    public static UserInfoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager(context);
                }
            }
        }
        return instance;
    }

    private void handleUserInfoResponse(final ICommonRequestListener listener, JSONObject response) {
        UserInfoBean useInfo = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(useInfo);
        NetRequestNotify.success(listener, useInfo);
    }

    private void setUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            synchronized (CoinBean.class) {
                this.userInfo = userInfoBean;
            }
        }
    }

    private void handleUserUpdateResponse(JSONObject response){
        UserInfoBean useInfo = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(useInfo);
        EventBus.getDefault().post(new UserEvent(22, useInfo));
    }

    private void handleLoginResponse(JSONObject response) {
        UserInfoBean useInfo = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(useInfo);
        EventBus.getDefault().post(new UserEvent(2, useInfo));
    }

    private void handleCallbackResponse(UserInfoCallback callback, JSONObject response) {
        UserInfoBean useInfo = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(useInfo);
        EventBus.getDefault().post(new UserEvent(12, useInfo));
        if (callback != null) {
            ThreadUtils.runInUIThread(() -> callback.onSuccess(useInfo));
        }
    }

    /**
     * 提交金币行为
     */
    public void submitCoinAction(int actionType, int coin, String extra, UserInfoCallback callback) {
        EventBus.getDefault().post(new UserEvent(11));

        netController.requestUserAction(
                actionType, coin, extra,
                obj -> handleCallbackResponse(callback, obj),
                error -> {
                    EventBus.getDefault().post(new UserEvent(13, error.getMessage()));
                    if (callback != null) {
                        ThreadUtils.runInUIThread(() -> callback.onFail(error.getMessage()));
                    }
                }
        );
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        netController.fetchUserInfo(
                obj -> {
                    handleUserInfoResponse(listener, obj);
                },
                error -> {
                    NetRequestNotify.error(listener, error.getMessage());
                });
    }

    /**
     * 重新登录，请求获取用户状态
     */
    public void refreshUser() {

        EventBus.getDefault().post(new UserEvent(1));
        netController.fetchUserInfo(
                obj -> handleLoginResponse(obj),
                error -> EventBus.getDefault().post(new UserEvent(3))
        );
    }

    /**
     * 提交用户行为
     */
    public void reportUserEvent(int actionType, int score, String extraInfo) {
        EventBus.getDefault().post(new UserEvent(21));
        netController.postUserAction(actionType, score, extraInfo,
                obj -> handleUserUpdateResponse(obj),
                error -> EventBus.getDefault().post(new UserEvent(23))
        );
    }

}
