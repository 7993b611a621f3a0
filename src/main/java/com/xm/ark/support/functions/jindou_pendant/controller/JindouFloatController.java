package com.xm.ark.support.functions.jindou_pendant.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

import org.json.JSONObject;

/**
 * 金豆悬浮: 看完视频后领取金豆奖励
 */
public class JindouFloatController extends BaseNetController {
    static final String FUN_NAME = "scenead_core_service";
    static final String PATH_REWARD = "api/jindou/reward";

    private static volatile JindouFloatController instance;

    private JindouFloatController(Context context) {
        super(context);
    }

    public static JindouFloatController getInstance() {
        if (instance == null) {
            synchronized (JindouFloatController.class) {
                if (instance == null) {
                    instance = new JindouFloatController(AdSdkInitializer.getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return FUN_NAME;
    }

    public void requestReward(ICommonRequestListener<JindouFloatConfig> listener) {
        requestBuilder().Url(getUrl(PATH_REWARD)).Json(new JSONObject()).Method(Request.Method.POST)
                .Success(response -> NetRequestNotify.success(listener,
                        JSON.parseObject(response.toString(), JindouFloatConfig.class)))
                .Fail(error -> NetRequestNotify.error(listener, error.getMessage()))
                .build().request();
    }
}
