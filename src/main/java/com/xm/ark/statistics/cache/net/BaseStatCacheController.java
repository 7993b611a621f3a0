package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

import unnamed.StatCacheBuffer;
import unnamed.StatListener;
import unnamed.StatUploader;

abstract class BaseStatCacheController extends BaseNetController implements StatListener, StatUploader {

    private final StatCacheBuffer dispatcher;


    protected BaseStatCacheController(Context context) {
        super(context);
        this.dispatcher = new StatCacheBuffer(this);
    }

    @Override
    public final void record(String func, JSONObject json) {
        this.dispatcher.add(func, json);
    }

    @Override
    protected final String getFunName() {
        return StringCipher.decrypt("OYRfB+VQmKzUcG8tSIUepgfkUVKBDcNFRCKhiYV4q5w=");
    }

    @Override
    public void flush() {
        this.dispatcher.flush();
    }

    @Override
    public void upload(JSONObject json) {
        newRequestBuilder()
                .setUrl(getHostUrl())
				.setJson(json)
				.setMethod(Request.Method.POST)
                .setSuccessListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        StringCipher.decrypt("tx5yWKjeuLj3KJvRwogiATUFmFKPLq49+biJgMjcB2A=");
                        StringCipher.decrypt("nLBI8pKIUY3BnroNYXjui4m8Wr//8aa/ni7KTNUUPGI=");
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        StringCipher.decrypt("tx5yWKjeuLj3KJvRwogiATUFmFKPLq49+biJgMjcB2A=");
                        String failureText = StringCipher.decrypt("uUvOMWHNf2CSgQuQdStpifBGLQWQ9/zjo4dsDkO9X7w=") + error.getMessage();
                    }
                }).build().request();
    }

    protected final StatCacheRequest.StatCacheRequestBuilder newRequestBuilder() {
        return new StatCacheRequest.StatCacheRequestBuilder(mContext)
                .setInternalListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        dispatcher.onUploadResponse(json);
                    }
                });
    }

    protected abstract String getHostUrl();
}
