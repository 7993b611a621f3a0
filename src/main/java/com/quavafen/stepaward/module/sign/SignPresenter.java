package com.quavafen.stepaward.module.sign;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.FlagHolder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BasePresenter;
import unnamed.SignApi;

public class SignPresenter extends BasePresenter<SignView> {

    public SignPresenter(Context context, SignView signView) {
        super(context, signView);
    }

    /**
     * 签到成功后发起的请求，回调结果不做处理
     */
    private void loadSignConfig() {
        SignApi.requestSignConfig(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(String state, String msg) {

            }
        });
    }

    /**
     * 签到提交
     * @param from 签到来源
     */
    public void requestSign(String from) {
        SignApi.signIn(new IResponse<SignResponseData>() {
            @Override
            public void onSuccess(SignResponseData signResponseData) {
                if (isViewDetached()) {
                    return;
                }
                mView.showSignResult(signResponseData);
                if (signResponseData!=null&&signResponseData.getCoinState() == 1) {
                    handleSignResult(signResponseData,from);
                }else{
                    mView.showSignError();
                }
            }

            @Override
            public void onFailure(String state, String msg) {
                if (isViewDetached()) {
                    return;
                }
                mView.showSignError();
                mView.showSignResult(null);
            }
        });
    }

    /**
     * 依据结果,让页面处理接下来的逻辑，包括签到弹窗的显示，以及签到配置的更新
     * @param responseData 签到数据返回
     * @param from 签到来源
     */
    public void handleSignResult(SignResponseData responseData, String from) {
        SignApi.getSignDialogReward(new IResponse<SignDialogRewardResData>() {
            @Override
            public void onSuccess(SignDialogRewardResData signDialogRewardResData) {
                if (isViewDetached()) {
                    return;
                }
                if (signDialogRewardResData == null) {
                    mView.showSignError();
                    return;
                }
                mView.showSignDialog(signDialogRewardResData);
                boolean isSevenDaySignin = signDialogRewardResData.getSignCount() == 7
                        && signDialogRewardResData.getStepSignInInfo() != null && signDialogRewardResData.getStepSignInInfo().isNewVer();
                trackSignEvent(responseData.getSignCountToday(),from,responseData.getSignCount(),signDialogRewardResData.getSignInAwardCoin(),isSevenDaySignin);
                loadSignConfig();
            }

            @Override
            public void onFailure(String state, String msg) {
                if (isViewDetached()) {
                    return;
                }
                mView.showSignError();
                mView.showSignResult(null);
            }
        });
    }

    /**
     * 签到上报
     * @param signCountToday 今日签到数
     * @param from 签到来源
     * @param signCount 签到天数
     * @param signInAwardCoin 签到获得金币数
     * @param isSevenDaySignin 是否七日签到
     */
    private void trackSignEvent(int signCountToday,String from , int signCount, int signInAwardCoin, boolean isSevenDaySignin) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decrypt("k5urqJc1hOZFQbEgTEFQxjS9Mweelu8olDA2pbShAAA="), signCountToday);
            jsonObject.put(StringCipher.decrypt("bC+R3Ap6CEquTJLNntIGbQ=="), from);
            jsonObject.put(StringCipher.decrypt("bwYaeN51oQU/bCCQkVgNDa4vfafOCYLjp63Wmot1huQ="), signCount);
            jsonObject.put(StringCipher.decrypt("+r91Zp/+n+bR9YYf4pn83g=="), signInAwardCoin);
            jsonObject.put(StringCipher.decrypt("7f/CM+/Q/X83VWtzGVaKnw=="), isSevenDaySignin);
            if (FlagHolder.getEnabledFlag()) {
                StringCipher.decrypt("UEZqcoJC7Lz0+22Yt8fvzw==");
                jsonObject.toString();
            }
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt("qe43hhQoaE64zuZVnt02zQ=="), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        mContext = null;
        mView = null;
    }

    /**
     * 切换签到提醒，成功后通知页面新的状态
     */
    public void toggleSignNotice(boolean isToOpen) {
        SignApi.setSignNotice(!isToOpen, new IResponse<String>() {
            @Override
            public void onSuccess(String s) {
                if (isViewDetached()) {
                    return;
                }
                mView.onNoticeToggled(!isToOpen);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    /**
     * mContext 或 mView 为空时视为页面已销毁
     */
    private boolean isViewDetached() {
        return mContext == null || mView == null;
    }
}
