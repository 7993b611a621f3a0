package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 服务端竞价的广告源: 先取价, 竞价胜出后再请求素材
 */
public abstract class S2sAdLoader extends AdLoader {
    public S2sAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                       IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
    }

    /** 请求广告素材 */
    public abstract void startMaterialRequest();
}
