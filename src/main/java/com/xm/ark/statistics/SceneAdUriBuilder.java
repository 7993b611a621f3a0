package com.xm.ark.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.obraren.step_obraren.StringCipher;

public class SceneAdUriBuilder {
    public static String buildUrl(String url, SceneAdPath path) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter(StringCipher.decrypt("TUsjJFGQhP6W587cwZAcHab267BRsggEZU0H83Gc7kU="), path.getActivityEntrance());
        builder.appendQueryParameter(StringCipher.decrypt("JAbFRC/+hMGEAR1E7AIgnw=="), path.getActivitySource());
        return builder.toString();
    }
}
