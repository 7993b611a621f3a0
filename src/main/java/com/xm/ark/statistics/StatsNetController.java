package com.xm.ark.statistics;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

import unnamed.StatsUploader;

public class StatsNetController extends BaseNetController {

    protected StatsNetController(Context context) {
        super(context);
    }

    private void sendInternal(String eventName, JSONObject params) {
        sendEvent(eventName, params);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("OYRfB+VQmKzUcG8tSIUepgfkUVKBDcNFRCKhiYV4q5w=");
    }

    public void sendEvent(String action, JSONObject ext) {
        StatsUploader.getInstance(mContext).track(action, ext);
    }

    public void sendAsync(String eventName, JSONObject params) {
        CommonCachedExecutors.runInThread(() -> sendInternal(eventName, params));
    }
}
