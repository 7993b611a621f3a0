package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class WithdrawNetController extends BaseNetController {


    private final static String funKey = StringCipher.decrypt("kC/nRbZfNkxhpablJyOyogHG2a3mu7yU94A8n9Z9JZw=");

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("D6xMNyvIrlMw79iPdTSPlS4ycihZKd7azSK/+AHXDq8=");
    }

    public void pointsAllWithdrawPage(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringCipher.decrypt("BEY4ljNnx6mwbvA8Yb9DWwm1+OEcIj69aIdCSmOFGFI="), StringCipher.decrypt("Dq4BbVdGkrR11v0Q1bCRupsgNgNKuucNRiyyvdI7XqY="));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decrypt("QApSItAwY7Y4WiZqwP3LGg=="), userId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pointsWithdrawPage(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringCipher.decrypt("BEY4ljNnx6mwbvA8Yb9DWwm1+OEcIj69aIdCSmOFGFI="), StringCipher.decrypt("Dq4BbVdGkrR11v0Q1bCRunQy601RAjbbwg8vnnGs7IQ="));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decrypt("QApSItAwY7Y4WiZqwP3LGg=="), userId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void withDraw(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringCipher.decrypt("q73mWaU5FHCWaBt0yurQ/A=="));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decrypt("xsdC/A3D9aFoOrgeDuCKkg=="), userId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .SuccessCode(1)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void withdrawApplyWithdrawId(String userId, String withdrawId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringCipher.decrypt("BEY4ljNnx6mwbvA8Yb9DWwm1+OEcIj69aIdCSmOFGFI="), StringCipher.decrypt("Dq4BbVdGkrR11v0Q1bCRumbxcWv+d3NmSsOqJS2S7MzCOF2RhLchmItKNFzPKIon"));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decrypt("QApSItAwY7Y4WiZqwP3LGg=="), userId);
            jsonObject.put(StringCipher.decrypt("9GHa5lqMV+3OwwZO4lcAqVNfkIWxk9ikcdi6Ar6l+L4="), withdrawId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void withdrawApplyWithdrawId(int type, String userId, String withdrawId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringCipher.decrypt("BEY4ljNnx6mwbvA8Yb9DWwm1+OEcIj69aIdCSmOFGFI="), StringCipher.decrypt("Dq4BbVdGkrR11v0Q1bCRumbxcWv+d3NmSsOqJS2S7MzCOF2RhLchmItKNFzPKIon"));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decrypt("QApSItAwY7Y4WiZqwP3LGg=="), userId);
            jsonObject.put(StringCipher.decrypt("9GHa5lqMV+3OwwZO4lcAqVNfkIWxk9ikcdi6Ar6l+L4="), withdrawId);
            jsonObject.put(StringCipher.decrypt("Cnfpe6tD4/vvhIwQC4A/aw=="), type);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
