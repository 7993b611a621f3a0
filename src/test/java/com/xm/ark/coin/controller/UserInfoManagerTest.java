package com.xm.ark.coin.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.statistics.StatServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.UserInfoCallback;

@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {
    final List<String> log = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onUser(UserEvent event) {
        log.add("event " + event.getWhat());
    }

    private void await(int n) throws Exception {
        for (int i = 0; i < 100 && log.size() < n; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void coinActionPostsStartAndResultAndCallsBack() throws Exception {
        EventBus.getDefault().register(this);
        try (StatServer server = new StatServer()) {
            server.answer = "{}";
            UserInfoCallback callback = new UserInfoCallback() {
                public void onSuccess(UserInfoBean userInfo) {
                    log.add("success");
                }

                public void onFail(String msg) {
                    log.add("fail");
                }
            };
            UserInfoManager manager = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
            manager.submitCoinAction(1, 10, "sign", callback);
            await(3);
            assertEquals("[event 11, event 12, success]", log.toString());

            log.clear();
            server.answer = "{\"result\":{\"status\":500,\"msg\":\"no coin\"}}";
            manager.submitCoinAction(1, 10, "sign", callback);
            await(3);
            assertEquals("[event 11, event 13, fail]", log.toString());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
