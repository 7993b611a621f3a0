package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一次 SDK 服务器请求: 请求体附带公共头 phead, 经 Volley 发出
 */
public class NetRequest {
    protected final Context mContext;
    protected final String mRequestUrl;
    protected final JSONObject mRequestData;
    protected final JSONArray mRequestArray;
    protected final int mMethod;
    protected final int mSuccessCode;
    protected final DefaultRetryPolicy mDefaultRetryPolicy;
    protected Response.Listener<JSONObject> mListener;
    protected Response.ErrorListener mErrorListener;

    protected NetRequest(NetRequestBuilder builder) {
        mContext = builder.context;
        mRequestUrl = builder.url;
        mRequestData = builder.json;
        mRequestArray = builder.jsonArray;
        mMethod = builder.method;
        mSuccessCode = builder.successCode;
        mDefaultRetryPolicy = builder.retryPolicy;
        mListener = builder.success;
        mErrorListener = builder.fail;
    }

    public static NetRequestBuilder requestBuilder(Context context) {
        return new NetRequestBuilder(context);
    }

    /** 请求体: 数据(或数组)加上公共头 */
    protected JSONObject transformJson() {
        JSONObject data = mRequestData != null ? mRequestData : new JSONObject();
        try {
            if (mRequestArray != null) {
                data.put("data", mRequestArray);
            }
        } catch (Exception ignored) {
        }
        return NetSeverUtils.parseParamJsonObject(data);
    }

    protected Request<?> createRequest(String responseEncoding, JSONObject requestData) {
        Request<?> request = new QuavafenJsonObjectGzipRequest(mMethod, mRequestUrl, requestData, responseEncoding,
                mListener, mErrorListener, mSuccessCode);
        request.setRetryPolicy(mDefaultRetryPolicy != null ? mDefaultRetryPolicy : new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
        return request;
    }

    public void request() {
        NetWorker.getRequestQueue(mContext).add(createRequest("gzip", transformJson()));
    }

    public static class NetRequestBuilder {
        private final Context context;
        private String url;
        private JSONObject json;
        private JSONArray jsonArray;
        private int method = Request.Method.POST;
        private int successCode = 200;
        private DefaultRetryPolicy retryPolicy;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;

        NetRequestBuilder(Context context) {
            this.context = context;
        }

        public NetRequestBuilder Url(String url) {
            this.url = url;
            return this;
        }

        public NetRequestBuilder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public NetRequestBuilder JsonArray(JSONArray array) {
            this.jsonArray = array;
            return this;
        }

        public NetRequestBuilder Method(int method) {
            this.method = method;
            return this;
        }

        public NetRequestBuilder SuccessCode(int code) {
            this.successCode = code;
            return this;
        }

        public NetRequestBuilder Success(Response.Listener<JSONObject> listener) {
            this.success = listener;
            return this;
        }

        public NetRequestBuilder Fail(Response.ErrorListener listener) {
            this.fail = listener;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
