package com.xm.ark.ext;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * AdWorker 的简化入口: load / show / setAdListener
 */
public class AdWorkerExt extends AdWorker {

    public AdWorkerExt(Context context, SceneAdRequest request) {
        super(context, request);
    }

    public AdWorkerExt(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        super(context, request, params, listener);
    }

    public void setAdListener(IAdListener listener) {
        setListener(listener);
    }

    /** 加载广告 */
    public void load() {
        reloadAd();
    }

    public void show(Activity activity) {
        showAd(activity);
    }
}
