/*
 * Connects one shared Huawei API client to the push service and, once connected, turns on normal
 * message delivery and asks for a push token. init builds the client, registers connection
 * callbacks and starts connecting; the connected callback runs afterConnect, which runs
 * requestToken. All methods share the static client, so init must run first, and calling init
 * again replaces the client.
 */
package com.obraren.stepaward.push;

import android.content.Context;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.entity.push.TokenResp;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

/**
 * 华为推送初始化工具类
 *
 */
public class HuaweiPushInitializer {

    /**
     * Set by init and read by every other method; holds only the most recently built client.
     */
    private static HuaweiApiClient client;

    /**
     * Must run only after the client is connected, since both the message switch and the token
     * request act on it.
     */
    static void afterConnect() {
        HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(client, true);
        requestToken();
    }

    public static void init(Context context) {
        client = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .build();
        client.setConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected() {

                afterConnect();
            }

            @Override
            public void onConnectionSuspended(int i) {

            }
        });
        client.setConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(final ConnectionResult result) {

                String msg = "推送初始化 错误信息" + result.getErrorCode();
            }
        });
        client.connect();
    }

    private static void requestToken() {
        // The token request runs on its own thread, so the connected callback returns without
        // waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If the connection has dropped, this reconnects and abandons the attempt; a
                // successful reconnect fires onConnected again, which calls afterConnect and
                // retries the token request.
                if (client != null && !client.isConnected()) {
                    client.connect();
                    return;
                }
                // getToken returns at once; the token itself arrives later through onResult.
                final PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(client);
                tokenResult.setResultCallback(new ResultCallback<TokenResult>() {
                    @Override
                    public void onResult(TokenResult result) {
                        // The result and its token response may each be null, and either one ends
                        // the callback without reading the token.
                        if (null != result) {

                            TokenResp tokenRes = result.getTokenRes();
                            if (null != tokenRes) {

                                String msg = "推送初始化 getToken=" + tokenRes.getToken() + " getRetCode="
                                        + tokenRes.getRetCode();

                            }
                        }
                    }
                });
            }
        }).start();
    }

}
