package com.xm.ark.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONObject;

/**
 * 设备激活接口
 */
public class DeviceActivateNetController extends BaseNetController {
    static final String FUN_NAME = "scenead_core_service";
    static final String PATH_ACTIVATE = "api/device/activate";

    public DeviceActivateNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return FUN_NAME;
    }

    public void request(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject data = new JSONObject();
        try {
            data.put("deviceId", Machine.getAndroidId(mContext));
        } catch (Exception ignored) {
        }
        requestBuilder().Url(getUrl(PATH_ACTIVATE)).Json(data).Method(Request.Method.POST)
                .Success(listener).Fail(errorListener).build().request();
    }
}
