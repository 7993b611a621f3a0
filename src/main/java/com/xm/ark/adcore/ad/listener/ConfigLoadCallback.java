package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置请求回调
 */
public interface ConfigLoadCallback {
    void onConfigLoaded(PositionConfigBean bean);

    void onConfigFailed(int code, String message);
}
