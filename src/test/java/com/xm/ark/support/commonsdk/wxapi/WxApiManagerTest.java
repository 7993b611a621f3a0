package com.xm.ark.support.commonsdk.wxapi;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxApiManagerTest {

    static IWxCallback recorder(List<String> log, String name) {
        return new IWxCallback() {
            public void onResp(BaseResp resp) {
                log.add(name + " resp");
            }

            public void onWxLoginAuthorizeResult(WxLoginResult result) {
                log.add(name + " " + result.getResultCode());
            }

            public void loginCallback(WxUserLoginResult result) {
            }
        };
    }

    @Test
    public void answersGoToTheSdkOrTheWebCallbacks() {
        List<String> log = new ArrayList<>();
        WxApiManager manager = WxApiManager.getInstance();
        manager.addSdkCallback(recorder(log, "sdk"));
        manager.addWebCallback(recorder(log, "web"));

        // no WeChat on the device: the web caller and its extra listeners hear a failure
        manager.callWxLogin(RuntimeEnvironment.getApplication(), "wx-app", 2, recorder(log, "page"));
        assertEquals("[page -1, web -1]", log.toString());

        log.clear();
        manager.callWxLogin(RuntimeEnvironment.getApplication(), "wx-app", 1, recorder(log, "page"));
        assertEquals("[sdk -1]", log.toString()); // SDK listeners hear one login each
        log.clear();
        manager.addSdkCallback(recorder(log, "sdk"));
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        manager.onResp(cancelled); // as WXEntryActivity hands it on
        assertEquals("[sdk resp, sdk -2]", log.toString());
    }
}
