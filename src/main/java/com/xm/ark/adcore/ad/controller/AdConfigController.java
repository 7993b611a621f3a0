package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

/**
 * 全局广告配置接口
 */
public class AdConfigController extends BaseNetController {
    private static volatile AdConfigController instance;

    private AdConfigController(Context context) {
        super(context);
    }

    public static AdConfigController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigController.class) {
                if (instance == null) {
                    instance = new AdConfigController(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return "scenead_core_service";
    }

    public void requestGlobalConfig(ICommonRequestListener<GlobalConfigBean> listener) {
        requestBuilder()
                .Url(getUrl("api/ad/global/config"))
                .Json(new JSONObject())
                .Method(Request.Method.POST)
                .Success(response -> {
                    JSONObject data = response.optJSONObject("data");
                    GlobalConfigBean config = null;
                    try {
                        config = data == null ? null : JSON.parseObject(data.toString(), GlobalConfigBean.class);
                    } catch (Exception ignored) {
                    }
                    if (config == null) {
                        listener.onFail("empty global config");
                    } else {
                        listener.onSuccess(config);
                    }
                })
                .Fail(error -> listener.onFail(error.getMessage()))
                .build()
                .request();
    }
}
