package com.quavafen.stepaward.module.sign;

import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.StepSignInResData;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

class SignDialogJsonBuilder {
    protected static String buildSignDialogJson(SignDialogRewardResData signDialogRewardResData, String windowTitle) {
        try {
            int signCount = signDialogRewardResData.getSignCount();
            SignInDialogBean signInDialogBean = new SignInDialogBean();
            signInDialogBean.setShowDouble(signDialogRewardResData.isDoubleQualification());
            signInDialogBean.setSignDay(signCount);
            signInDialogBean.setFromTitle(windowTitle + StringCipher.decrypt("TNY9+pq7xCen8j6fLK0nSA=="));
            signInDialogBean.setRewardUnit(StringCipher.decrypt("IRjtd1mxT1cReBoZZtuPLg=="));
            signInDialogBean.setWindowName(StringCipher.decrypt("cXQ5cKMr4eXqj948Usd1xw=="));
            signInDialogBean.setReward(signDialogRewardResData.getSignInAwardCoin());
            signInDialogBean.setCoinFrom(StringCipher.decrypt(signDialogRewardResData.isDoubleQualification() ? "IOc2Vhag/ifY+nwlOcF/iVaKXmG4MaBkGnzFlthj1tY=" : "UE0Xx6pkKPF2MHhKyxJmpw=="));
            StepSignInResData stepSignInInfo = signDialogRewardResData.getStepSignInInfo();
            if (stepSignInInfo != null && stepSignInInfo.isNewVer()) {
                signInDialogBean.setRmb(String.valueOf(stepSignInInfo.getAwardAmount()));
                if (signCount == 7) {
                    signInDialogBean.setReward(stepSignInInfo.getAwardAmount());
                    signInDialogBean.setRedPackUrl(stepSignInInfo.getOpenRedPackUrl());
                    signInDialogBean.setRewardUnit(StringCipher.decrypt("HrLn0b2mXGzBdGhipTMKqw=="));
                } else {
                    signInDialogBean.setRedPackUrl(stepSignInInfo.getCloseRedPackUrl());
                }
            }
            JSONObject rewardJSONObject = new JSONObject();
            rewardJSONObject.put(StringCipher.decrypt("/bzHMtbcfXegWcOIofW2oQ=="),JSON.toJSON(signInDialogBean).toString());
            JSONObject rewardDialogJSONObject = new JSONObject();
            rewardDialogJSONObject.put(StringCipher.decrypt("jLqfuQEfBkpugGbiFjdM4w=="),rewardJSONObject);
            rewardDialogJSONObject.put(StringCipher.decrypt("e4BnQzJwpDtWbkgmyvqQBQ=="),2);
            rewardDialogJSONObject.put(StringCipher.decrypt("Td6k0McB60roq0KcjUBxlw=="),StringCipher.decrypt("BcX6v57LhdK54cLjEMDfRA=="));
            return rewardDialogJSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
