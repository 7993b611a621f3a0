package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.adcore.core.launch.LaunchHandler;
import com.xm.ark.common.HdAdBean;
import com.obraren.step_obraren.StringCipher;

import unnamed.AdDispatcher;
import unnamed.AdInteractionListener;
import unnamed.HdAdManager;

public class HdAdData implements HdAdItem {
    private HdAdBean adBean;

    public AdInteractionListener adListener;

    public HdAdData(HdAdBean bean, AdInteractionListener listener) {
        adBean = bean;
        adListener = listener;
    }

    @Override
    public String getImage() {
        return adBean.getImage();
    }

    @Override
    public String getLabel() {
        return adBean.getLabel();
    }

    @Override
    public void bindClick(View view) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                private void closeAd() {
                    if (adListener != null)
                        adListener.onClose();
                }

                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    AdDispatcher.getInstance().post(() -> closeAd());
                    AdDispatcher.getInstance().register(StringCipher.decode("FkNXs2v9tI2VD/G64tZsVw=="), TuiAHdWebInterface.class);
                    LaunchHandler.launch(view.getContext(), adBean.getJumpProtocol());
                    if (adListener != null)
                        adListener.onAdClick();
                    HdAdManager.getInstance(view.getContext()).fetchUrl(adBean.getClickCallbackUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
