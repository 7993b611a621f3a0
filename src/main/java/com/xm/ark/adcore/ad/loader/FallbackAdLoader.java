package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.EmptyAdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringCipher;

public class FallbackAdLoader extends AdLoader {

    protected String sourceType;
    protected String adPlatform;
    protected AdSource source;


    protected FallbackAdLoader(Context context, AdSource baseSource, PositionConfigBean.PositionConfigItem loadParam, IAdListener listener, AdWorkerParams parameterBuilder, String adPosition) {
        super(context, baseSource, loadParam, listener, parameterBuilder, adPosition);
        sourceType = baseSource != null ? baseSource.getSourceType() : "";
        adPlatform = loadParam.getAdPlatform();
        if (baseSource == null) {
            baseSource = new EmptyAdSource();
        }
        source = baseSource;
    }

    @Override
    protected void doShow(Activity activity) {

    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    @Override
    public AdSource getSource() {
        return source;
    }

    @Override
    public void loadAfterInit() {
        String message = StringCipher.decrypt("r2jqEZvVadTrD2yPPxxmGZnNFYoS6WrcBPGU/VvP5og=") + adType;
        loadFailStat(StringCipher.decrypt("r2jqEZvVadTrD2yPPxxmGZnNFYoS6WrcBPGU/VvP5og=") + adType + StringCipher.decrypt("2G4Kg6u1tZd+3VDqcV7wzA==") + sourceType + StringCipher.decrypt("3j7eQaC3gn/bVTeRuCccsQ==") + adPlatform + StringCipher.decrypt("sI6C6nzNchXnZc/vv57sm2qOU6L3G7pGvFYt7NDTWHE="));
        loadNext();
    }
}
