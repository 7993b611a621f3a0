package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Keep;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.obraren.step_obraren.StringCipher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Keep
public class GlobalConfigCache {
    public static final long EXPIRED_TIMESTAMP = 24 * 60 * 60 * 1000L;

    public long cacheTimestamp;
    public GlobalConfigBean bean;

    public GlobalConfigCache() {
    }

    private void logInfo() {
        Date date = new Date(cacheTimestamp + EXPIRED_TIMESTAMP);
        String fmt = StringCipher.decrypt("oHUTOau3GyJxmZUuL91hId9nylTBQ4tFlwRuq4j1DJY=");
        String format = new SimpleDateFormat(fmt, Locale.SIMPLIFIED_CHINESE).format(date);

        String tag = StringCipher.decrypt("QYid3Igf3VaLgnrMRXqQ7d7GC5u/lL3KSef8N6v1Izk=");
        String msg = StringCipher.decrypt("DS6ubt6DxMcGYvka4TZtiHToVU9SLu0s3J8AkNKLxaikkrHuJyfIOSWYAlsvlblZ") + format;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - Math.max(0, cacheTimestamp) >= EXPIRED_TIMESTAMP;
    }

    public GlobalConfigCache(GlobalConfigBean bean) {
        this.bean = bean;
        this.cacheTimestamp = System.currentTimeMillis();

        if (AdSdkInitializer.isDebug()) {
            logInfo();
        }
    }
}
