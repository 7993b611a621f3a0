package com.xm.ark.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONObject;

/**
 * 归因预判接口 (隐私同意前), 以及按自定义码上报结果
 */
public class DevicePrejudgeNetController extends BaseNetController {
    static final String PATH_PREJUDGE = "api/device/prejudge";
    static final String PATH_CODE = "api/device/prejudge/code";

    public DevicePrejudgeNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return DeviceActivateNetController.FUN_NAME;
    }

    public void request(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject data = new JSONObject();
        try {
            data.put("deviceId", Machine.getAndroidId(mContext));
        } catch (Exception ignored) {
        }
        requestBuilder().Url(getUrl(PATH_PREJUDGE)).Json(data).Method(Request.Method.POST)
                .Success(listener).Fail(errorListener).build().request();
    }

    public void requestWithCode(int code, String result) {
        JSONObject data = new JSONObject();
        try {
            data.put("code", code);
            data.put("result", result);
        } catch (Exception ignored) {
        }
        requestBuilder().Url(getUrl(PATH_CODE)).Json(data).Method(Request.Method.POST).build().request();
    }
}
