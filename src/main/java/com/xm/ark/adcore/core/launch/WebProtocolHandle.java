package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.web.BaseModuleProtocolHandle;
import com.xm.ark.adcore.web.CommonWebViewActivity;

/**
 * 跳转协议链中的网页协议处理: http(s) 地址在 SDK 网页中打开 (META-INF/services 登记)
 */
public class WebProtocolHandle extends BaseModuleProtocolHandle {

    @Override
    protected boolean handleProtocol(Context context, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        String scheme = Uri.parse(uri).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        // 地址放在 CommonWebViewActivity.readIntentExtras 读取的键下
        context.startActivity(new Intent(context, CommonWebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(StringCipher.decipher("UjQiecR1jp0g01dIbXQDxQ=="), uri));
        return true;
    }
}
