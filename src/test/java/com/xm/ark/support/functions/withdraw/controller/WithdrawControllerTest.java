package com.xm.ark.support.functions.withdraw.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.statistics.StatServer;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WithdrawControllerTest {
    final List<String> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onWithdraw(WithdrawEvent event) {
        Object data = event.getData();
        events.add(event.getWhat() + (data instanceof WithdrawBean ? ":" + ((WithdrawBean) data).getMsg() : ""));
    }

    private void awaitEvents(int n) throws Exception {
        for (int i = 0; i < 100 && events.size() < n; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void withdrawPostsStartThenResultOrFailure() throws Exception {
        EventBus.getDefault().register(this);
        try (StatServer server = new StatServer()) {
            server.answer = "{\"msg\":\"ok 0.3\"}";
            WithdrawController.getIns(RuntimeEnvironment.getApplication()).withdraw();
            awaitEvents(2);
            assertEquals("[1, 2:ok 0.3]", events.toString());

            events.clear();
            server.answer = "{\"result\":{\"status\":500,\"msg\":\"limit\"}}"; // server refuses: error path
            WithdrawController.getIns(RuntimeEnvironment.getApplication()).withdraw();
            awaitEvents(2);
            assertEquals("[1, 3]", events.toString());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
