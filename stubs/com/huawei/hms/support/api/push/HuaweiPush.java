package com.huawei.hms.support.api.push;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.push.TokenResp;

/**
 * Stands for Huawei HMS HuaweiPush (HMS and its push server are not served): without a connected client
 * there is no token, and the answer says so (no token, SERVICE_MISSING).
 */
public class HuaweiPush {

    public static final Object PUSH_API = new Object();

    public static class HuaweiPushApi {

        public static void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {
            // nothing to switch without HMS core
        }

        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return new PendingResult<>(new TokenResult(new TokenResp(null, ConnectionResult.SERVICE_MISSING)));
        }
    }
}
