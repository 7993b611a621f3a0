package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class UserNetController extends BaseNetController {

    private final String tag = getClass().getSimpleName();

    public UserNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("D6xMNyvIrlMw79iPdTSPlS4ycihZKd7azSK/+AHXDq8=");
    }

    /**
     * 提交用户行为
     */
    public void postUserAction(int actionType, int coin, String extra,
                               Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {

        String url = getUrl(StringCipher.decrypt("JtfaANIjpjpGCDO6YZLxfrH05DcA+lInIqtO3M6jN4I="));
        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decrypt("ayRrcih5edBPyWiOWmA2GA=="), actionType);
            json.put(StringCipher.decrypt("pHf6iWfb/XT+TzlVfTWwXQ=="), coin);
            json.put(StringCipher.decrypt("jFv9WRGUtRQVMgQJKvpz1w=="), extra);

            requestBuilder().Url(url).Json(json).Success(successListener).Fail(errorListener)
                    .Method(Request.Method.PUT).build().request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拉取用户信息
     */
    public void fetchUserInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        String url = getUrl(StringCipher.decrypt("qOeVR1bfu47HgK/M+8FeDA=="));
        try {
            JSONObject json = new JSONObject();

            requestBuilder().Url(url).Json(json).Success(successListener).Fail(errorListener)
                    .Method(Request.Method.GET).build().request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求用户行为，金币数大于0时才提交
     */
    public void requestUserAction(int actionType, int coin, String extra,
                                  Response.Listener<JSONObject> successListener,
                                  Response.ErrorListener errorListener) {

        String url = getUrl(StringCipher.decrypt("6pPPCvgX9J8ezyFy0inoOUvYMD12sVar0RRBqVFZEPc="));
        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decrypt("ayRrcih5edBPyWiOWmA2GA=="), actionType);
            if (coin > 0) {
                json.put(StringCipher.decrypt("pHf6iWfb/XT+TzlVfTWwXQ=="), coin);
            }
            json.put(StringCipher.decrypt("jFv9WRGUtRQVMgQJKvpz1w=="), extra);

            requestBuilder().Url(url).Json(json).Success(successListener).Fail(errorListener)
                    .Method(Request.Method.POST).build().request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
