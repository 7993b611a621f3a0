package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindNetController extends BaseNetController {

    private final static String bindWxPath = StringCipher.decrypt("F4tYtE1HALzvjh7S/TX0AXfmIovvNQO9w9WTiToeXbw=");
    private final static String queryBindPath = StringCipher.decrypt("WJCV2A2/3UWwy7QsT9nQuqPZLSdQGYJwOI8bu79JdGg=");
    private final static String unbindWxPath = StringCipher.decrypt("vOzPCiT8LBxMdwwjkPwRlQZVmawiTIAIswrVBoJ7d4k=");

    private final static String submitMapPath = StringCipher.decrypt("YJWSCiNoU0icwsVvxG5yr+Wf99weYF8vR6DEw0M2jtM=");

    protected BindNetController(Context context) {
        super(context);
    }

    /**
     * 绑定微信号
     */
    public void bindWx(String nickName, String headimgurl, String openid, String unionId,
                       Response.Listener<JSONObject> successListener,
                       Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringCipher.decrypt("4ZP5pMWILXggOAuzdaBmuQ=="), nickName);
            json.put(StringCipher.decrypt("pgo/2JVjIHSC+3Q4CwxbnQ=="), headimgurl);
            json.put(StringCipher.decrypt("1a8uKsuYT2+76lAxaVtmpw=="), openid);
            json.put(StringCipher.decrypt("4L6vNNxO5ttufoEp9MMsSA=="), unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestBuilder().Url(getNewUrl(bindWxPath)).Json(json).Success(successListener).Fail(errorListener)
                .Method(Request.Method.POST).build().request();

    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("1nVhXinBA0t1TsXrtYimbboKz3g3DD9OVtsXCxW+vtk=");
    }

    @Override
    protected String getNewUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
    }

    /**
     * 以键值对数组的形式提交参数
     */
    public void submitMapArray(Map<String, String> params,
                               Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        JSONArray array = new JSONArray();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        Map.Entry<String, String> entry;

        while (it.hasNext()) {
            entry = it.next();
            JSONObject json = new JSONObject();
            try {
                json.put(StringCipher.decrypt("V32/1+L3FsNRfNL7B/cixQ=="), entry.getKey());
                json.put(StringCipher.decrypt("kQH550oX7Bf+M6SbZIQLmA=="), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
        }

        requestBuilder().Url(getNewUrl(submitMapPath)).JsonArray(array).Success(successListener).Fail(errorListener)
                .Method(Request.Method.POST).build().request();
    }

    /**
     * 查询绑定状态
     */
    public void queryBindStatus(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        requestBuilder().Url(getNewUrl(queryBindPath)).Json(null).Success(successListener).Fail(errorListener)
                .Method(Request.Method.POST).build().request();
    }

    public void unbindWx(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        requestBuilder().Url(getNewUrl(unbindWxPath)).Json(null).Success(successListener).Fail(errorListener)
                .Method(Request.Method.POST).build().request();
    }
}
