package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawOutsideController extends BaseNetController implements IWithdraw {
    /**
     * 用来构造request对象(比如Method，success，error回调等等)
     */
    private NetRequest.NetRequestBuilder builder;
    private JSONObject requestBody;
    /**
     * success回调
     */
    private ResultListener<JSONObject> successListener;
    /**
     * error回调
     */
    private ResultListener<WithdrawError> withdrawErrorListener;

    public WithdrawOutsideController(Context context) {
        super(context);
    }

    //检查Builder与request body的非空
    private void checkNotNull(@Nullable Object o) {
        if (o == null) {
            throw new NullPointerException(StringCipher.decrypt("Pl5MueihpAKbtXUAqjelIx4BTmPQ0JybMOIKUSFVXYc="));
        }
    }

    private void sendRequest(String url) {
        builder.Method(Request.Method.POST).Url(url).Json(requestBody).build().request();
        builder = null;
        requestBody = null;
    }

    @Override
    public void customizeWithdrawApply(int type, double amount, int points) {
        customizeWithdrawApply(null, type, amount, points);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("BEY4ljNnx6mwbvA8Yb9DWwm1+OEcIj69aIdCSmOFGFI=");
    }

    @Override
    protected String getNewUrl(String funName) {
        String hostCommerce = NetSeverUtils.getHostCommerceNew();
        return NetSeverUtils.getUrl(hostCommerce, getFunName(), funName);
    }

    public WithdrawOutsideController param(String k, Object v) {
        checkNotNull(requestBody);
        try {
            requestBody.put(k, v);
        } catch (JSONException e) {
            StringCipher.decrypt("Zg3tHOp9Im5M60+0REM7fw==");
        }
        return this;
    }

    @Override
    public void withdraw() {
        checkNotNull(builder);
        sendRequest(getNewUrl(StringCipher.decrypt("QhbjE8o9klvrk7a4R11GemyDFSsQvXbjfZnG30FfKG0=")));
    }

    @Override
    public void withdrawTasks() {
        checkNotNull(builder);
        sendRequest(getNewUrl(StringCipher.decrypt("QhbjE8o9klvrk7a4R11GehpjDpP0rteugkrMfQ9QxNo=")));
    }

    @Override
    public void customizeWithdrawApply(String userId, int type, double amount, int points) {
        checkNotNull(builder);
        String url = getNewUrl(StringCipher.decrypt("ykrSO8qCO7gv1rY0WzMBObym+Uf3SXn29xBuIAx1Ql6HD6sSI/DLwoDmKDezpeFc"));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decrypt("Cnfpe6tD4/vvhIwQC4A/aw=="), type);
            jsonObject.put(StringCipher.decrypt("CwsIFSTLh7Nh7o76AQIEFg=="), amount);
            jsonObject.put(StringCipher.decrypt("VVGorBUYAvocRJOuoajiYA=="), points);
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringCipher.decrypt("QApSItAwY7Y4WiZqwP3LGg=="), userId);
            }
            String jsonToStr = jsonObject.toString();
            String pd = AESUtils.encrypt(jsonToStr);
            requestBody.put(StringCipher.decrypt("eHaXNij+kXPELWhpvSIisg=="), pd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(url);
    }

    @Override
    public WithdrawOutsideController fail(final ResultListener<WithdrawError> listener) {
        if (listener == null) {
            return this;
        }
        checkNotNull(builder);
        this.withdrawErrorListener = listener;
        builder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (withdrawErrorListener != null) {
                    withdrawErrorListener.onResult(new WithdrawError(11, error.getMessage()));
                }
            }
        });
        return this;
    }

    @Override
    public WithdrawOutsideController newRequest() {
        this.builder = requestBuilder();
        requestBody = new JSONObject();
        return this;
    }

    @Override
    public WithdrawOutsideController success(final ResultListener<JSONObject> listener) {
        if (listener == null) {
            return this;
        }
        checkNotNull(builder);
        this.successListener = listener;
        builder.Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (successListener != null) {
                    successListener.onResult(response);
                }
            }
        });
        return this;
    }


}
