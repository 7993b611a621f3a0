/*
 * Routes WeChat responses and login-authorization results to one of two fan-out callbacks, picked
 * by a use type. Both variants pass raw responses to every non-null listener. A successful
 * authorization with no earlier binding first asks the user service to bind the WeChat info to the
 * account, then dispatches either the original result or an error result built from the network
 * failure. A failed result is dispatched directly, and a null one is replaced by a result with
 * code -1.
 */
package com.xm.ark.support.commonsdk.wxapi;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.obraren.step_obraren.StringCipher;

import java.util.List;

class CallbackSelector {

    /**
     * Both fan-out callbacks are built once in the constructor, so getCallback hands out the same
     * instance on every call.
     */
    private final IWxCallback webCallback;
    private final IWxCallback sdkCallback;

    CallbackSelector(List<IWxCallback> webExtraCallbacks, List<IWxCallback> sdkCallbacks, IWxCallback callback) {
        this.sdkCallback = new SDKCallback(sdkCallbacks);
        this.webCallback = new WebCallback(callback, webExtraCallbacks);
    }


    // 1 selects the SDK callback, 2 the web callback; anything else falls back to the SDK callback
    IWxCallback getCallback(int useType) {
        if (useType == 1)
            return sdkCallback;
        else if (useType == 2)
            return webCallback;
        else
            return sdkCallback;
    }

    /**
     * Notifies only the shared listener list.
     */
    private static final class SDKCallback implements IWxCallback {

        private final List<IWxCallback> callbacks;

        public SDKCallback(List<IWxCallback> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onResp(BaseResp baseResp) {
            // Raw responses do not clear the list, so listeners keep getting them until a login
            // result has been dispatched.
            for (IWxCallback callback : callbacks) {
                if (null != callback)
                    callback.onResp(baseResp);
            }
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult result) {
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    dispatchResult(result);
                } else {
                    IUserService userService = ModuleService.getService(IUserService.class);
                    // The copy is needed because result is reassigned in the else branch, which
                    // keeps it from being effectively final, so the lambdas cannot capture it.
                    WxLoginResult result1 = result;
                    // Nothing is dispatched here; delivery happens when the user service calls
                    // back the success or failure lambda.
                    userService.bindWeChatInfoToAccount(result,
                            (wxUserLoginResult) -> onBindComplete(result1, wxUserLoginResult),
                            (volleyError) -> dispatchError(volleyError));
                }

            } else {
                // A null result still reaches listeners, as a result with code -1, so none waits
                // forever.
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringCipher.decrypt("UL9fWq5iAKo11e7jMT+lyw=="));
                }
                dispatchResult(result);
            }
        }

        private void onBindComplete(WxLoginResult result, WxUserLoginResult wxUserLoginResult) {
            String msg = StringCipher.decrypt("ayauvyKeApD6R+fE51S4zFPoITWJtsJIAQmYt5XP8ZI=") + wxUserLoginResult;

            // On a successful bind, listeners get the original authorization result, not the bind
            // response.
            dispatchResult(result);
        }

        private void dispatchResult(WxLoginResult result) {
            for (IWxCallback callback : callbacks) {
                if (callback != null) {
                    callback.onWxLoginAuthorizeResult(result);
                }
            }

            // The list is the caller's own reference, so clearing it empties the caller's list
            // too, and it must be mutable. Any later login result then reaches no listener.
            callbacks.clear();
        }

        private void dispatchError(VolleyError volleyError) {
            WxLoginResult errorResult = new WxLoginResult();
            // A QuavafenServerError keeps its own error code; any other failure, such as a plain
            // VolleyError, is mapped to -1.
            if (volleyError instanceof QuavafenServerError) {
                errorResult.setResultCode(((QuavafenServerError) volleyError).getErrorCode());
            } else {
                errorResult.setResultCode(-1);
            }

            // getMessage can be null for an error built without a message, so listeners may see a
            // null message.
            errorResult.setErrMsg(volleyError.getMessage());

            dispatchResult(errorResult);
        }

        /**
         * Not used in this routing; login results flow only through onWxLoginAuthorizeResult.
         */
        @Override
        public void loginCallback(WxUserLoginResult wxUserLoginResult) {

        }
    }

    /**
     * Notifies a single primary callback first, then the extra listeners, for both raw responses
     * and login results.
     */
    private static final class WebCallback implements IWxCallback {
        private final List<IWxCallback> extraCallbacks;
        private IWxCallback callback;

        public WebCallback(IWxCallback callback, List<IWxCallback> extraCallbacks) {
            this.extraCallbacks = extraCallbacks;
            this.callback = callback;
        }


        @Override
        public void onResp(BaseResp baseResp) {
            if (callback != null)
                callback.onResp(baseResp);

            for (IWxCallback callback : extraCallbacks) {
                if (callback != null) {
                    callback.onResp(baseResp);
                }
            }
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult result) {
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    dispatchResult(result);
                } else {
                    IUserService userService = ModuleService.getService(IUserService.class);
                    WxLoginResult result1 = result;
                    // Same binding path as the SDK variant; result1 exists for the same capture
                    // rule.
                    userService.bindWeChatInfoToAccount(result,
                            (wxUserLoginResult) -> onBindComplete(result1, wxUserLoginResult),
                            (volleyError) -> dispatchError(volleyError));
                }

            } else {
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringCipher.decrypt("UL9fWq5iAKo11e7jMT+lyw=="));
                }
                dispatchResult(result);
            }
        }

        private void onBindComplete(WxLoginResult result, WxUserLoginResult wxUserLoginResult) {
            String msg = StringCipher.decrypt("ayauvyKeApD6R+fE51S4zFPoITWJtsJIAQmYt5XP8ZI=") + wxUserLoginResult;

            dispatchResult(result);
        }

        private void dispatchResult(WxLoginResult result) {
            // The primary callback is never cleared, so it receives every login result, while the
            // extras receive only one.
            if (callback != null)
                callback.onWxLoginAuthorizeResult(result);

            for (IWxCallback callback : extraCallbacks) {
                if (callback != null) {
                    callback.onWxLoginAuthorizeResult(result);
                }
            }

            extraCallbacks.clear();
        }

        private void dispatchError(VolleyError volleyError) {
            WxLoginResult errorResult = new WxLoginResult();
            // Error mapping matches the SDK variant: the server's own code when present, otherwise
            // -1.
            if (volleyError instanceof QuavafenServerError) {
                errorResult.setResultCode(((QuavafenServerError) volleyError).getErrorCode());
            } else {
                errorResult.setResultCode(-1);
            }

            errorResult.setErrMsg(volleyError.getMessage());

            dispatchResult(errorResult);
        }

        @Override
        public void loginCallback(WxUserLoginResult wxUserLoginResult) {

        }
    }
}
