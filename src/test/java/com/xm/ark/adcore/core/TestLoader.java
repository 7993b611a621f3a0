package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;

/** 一个已加载好的广告源 (代替广告平台), 展示时回调 onAdShowed */
class TestLoader extends AdLoader {
    boolean shown;

    TestLoader(Context context, String placementId, double ecpm, int positionType) {
        super(context, new AdSource() {
            @Override
            public String getSourceType() {
                return "TEST";
            }
        }, item(placementId, ecpm), null, null, "test");
        loadSucceed = true;
        getStatisticsAdBean().setAdPositionType(positionType);
    }

    private static PositionConfigBean.PositionConfigItem item(String placementId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(placementId);
        item.setEcpm(ecpm);
        item.setPriorityS(1);
        return item;
    }

    @Override
    protected void loadAfterInit() {
        loadNext();
    }

    @Override
    protected void doShow(Activity activity) {
        shown = true;
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }
}
