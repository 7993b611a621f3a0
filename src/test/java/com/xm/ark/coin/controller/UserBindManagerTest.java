package com.xm.ark.coin.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.statistics.StatServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserBindManagerTest {

    private static void awaitMain(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void wechatLoginIsBoundWithNicknameAndAvatarInTheirPlaces() throws Exception {
        try (StatServer server = new StatServer()) {
            server.answer = "{\"bindWeixinFlag\":true,\"ctime\":1700000000000}";
            UserBindManager manager = new UserBindManager(RuntimeEnvironment.getApplication());
            WxLoginResult login = com.alibaba.fastjson.JSON.parseObject(
                    "{\"openId\":\"o1\",\"unionId\":\"u1\",\"userInfo\":{\"nickName\":\"nick\",\"iconUrl\":\"http://icon\"}}",
                    WxLoginResult.class);
            List<WxUserLoginResult> results = new ArrayList<>();
            manager.bindWxLogin(login, results::add, null);
            awaitMain(() -> !results.isEmpty());

            JSONObject sent = server.bodies.get(server.bodies.size() - 1);
            assertEquals("nick", sent.getString(StringCipher.decrypt("4ZP5pMWILXggOAuzdaBmuQ==")));
            assertEquals("http://icon", sent.getString(StringCipher.decrypt("pgo/2JVjIHSC+3Q4CwxbnQ==")));
            assertTrue(manager.isWxBound());
            assertEquals(1700000000000L, manager.getWxCtime());
        }
    }

    @Test
    public void firstLoginResultRequestQueriesTheBindStatusAndUnbindsNothing() throws Exception {
        try (StatServer server = new StatServer()) {
            server.answer = "{\"bindWeixinFlag\":true}";
            UserBindManager manager = new UserBindManager(RuntimeEnvironment.getApplication());
            List<WxUserLoginResult> results = new ArrayList<>();
            manager.requestLoginResult(results::add, null);
            awaitMain(() -> !results.isEmpty());

            assertEquals(1, server.paths.size());
            // BindNetController's query path, read the same way
            assertTrue(server.paths.get(0).endsWith(StringCipher.decrypt("WJCV2A2/3UWwy7QsT9nQuqPZLSdQGYJwOI8bu79JdGg=")));
            assertTrue(manager.isWxBound());
        }
    }
}
