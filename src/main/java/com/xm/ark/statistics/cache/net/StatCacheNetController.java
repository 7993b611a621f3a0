package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.obraren.step_obraren.StringCipher;

public final class StatCacheNetController extends BaseStatCacheController{

    private static final String hostKey = StringCipher.decrypt("sChF+6wQYJDyMayelptlOvSYFA90RpSYSiZqgLsUiv4=");

    public StatCacheNetController(Context context) {
        super(context);
    }

    @Override
    protected String getHostUrl() {
        return getHostXmsensors(hostKey);
    }

}
