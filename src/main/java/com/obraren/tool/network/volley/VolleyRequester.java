package com.obraren.tool.network.volley;

import android.app.Application;
import android.os.Build;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.core.AbstractRequester;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RequestCall;
import unnamed.RequestInfo;

public class VolleyRequester extends AbstractRequester {

    private final RequestQueue requestQueue;

    private final RequestQueue.RequestFilter requestFilter = new RequestQueue.RequestFilter() {
        @Override
        public boolean apply(Request<?> request) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
    };

    public VolleyRequester(Application application) {
        requestQueue = Volley.newRequestQueue(application);
    }

    private <T> void notifyFailure(IResponse<T> callback,
                                VolleyError error) {
        if (callback != null) {
            final Pair<String, String> codeAndMsg = ErrorMapper.mapError(error);
            callback.onFailure(codeAndMsg.first, codeAndMsg.second);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * parse response
     */
    private void parseResponse(final IResponse response,
                              JSONObject resp) {

        try {
            // 字段值为JSONArray时按ResponseBean<List<T>>解析，否则按ResponseBean<T>解析
            boolean dataIsList = false;
            if (resp.has(StringCipher.decrypt("VP0lA0sui+lslkeZunisyQ=="))) {
                Object dataObj = resp.get(StringCipher.decrypt("VP0lA0sui+lslkeZunisyQ=="));
                if (dataObj != null && dataObj instanceof JSONArray) {
                    dataIsList = true;
                }
            }
            // 通过反射，构建解析的Response的fastjson类型
            ParameterizedType parameterizedType = dataIsList ? resolveListType(response)
                    : resolveSingleType(response);
            // fastjson解析数据
            final String data = resp.toString();
            ResponseBean result = JSON.parseObject(data, parameterizedType);
            notifySuccess(response, result);
        } catch (JSONException e) {
            e.printStackTrace();
            notifyFailure(response, new ParseError());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            notifyFailure(response, new ParseError());
        }

        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    /**
     * 处理异常
     *
     * @param callback 回调
     * @param error    异常
     */
    private void handleError(IResponse callback,
                            VolleyError error) {
        notifyFailure(callback, error);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private int mapCode(int codeFrom) {
        switch (codeFrom) {
            case 1:
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                // Get 请求
                return Request.Method.GET;
            case 2:
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Post 请求
                return Request.Method.POST;
            case 3:
                if (Build.BRAND.equals("noah")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return Request.Method.PUT;
            case 4:
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return Request.Method.DELETE;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return Request.Method.TRACE;
    }

    /**
     * 通知结果返回
     *
     * @param callback   回调
     * @param response   Response
     */
    private <T> void notifySuccess(IResponse<T> callback, ResponseBean<T> response) {
        if (callback != null) {
            callback.onSuccess(response.data);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    /**
     * 构建请求参数
     */
    private JSONObject buildParams(HashMap<String, Object> params) {

        JSONObject paramsObject = new JSONObject();
        if (params != null && params.size() > 0) {
            Iterator<String> itr = params.keySet().iterator();
            while (itr.hasNext()) {
                String key = itr.next();
                try {
                    paramsObject.put(key, params.get(key));
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        JSONObject object = new JSONObject();
        try {
            // 参数包装为外层对象的一个字段
            object.put(StringCipher.decrypt("VP0lA0sui+lslkeZunisyQ=="), paramsObject);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return object;
    }
    @Override
    public <T> RequestCall send(RequestInfo request,
                                       final IResponse<T> callback) {

        int method = mapCode(request.getMethod());
        final String url = resolveUrl(request.getUrl());
        final JSONObject params = buildParams(request.getParams());
        //构建JsonObjectRequest对象
        final HashMap<String, String> headers = filterHeaders(request.getHeaders());
        CommonJsonRequest jsonRequest = new CommonJsonRequest(method, url, params,
                headers,
                jsonObject -> parseResponse(callback, jsonObject),
                volleyError -> handleError(callback, volleyError));
        requestQueue.add(jsonRequest);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }
}
