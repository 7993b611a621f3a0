package com.xm.ark.support.functions.withdraw.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.statistics.StatServer;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WithdrawOutsideControllerTest {

    @Test
    public void customWithdrawSendsEncryptedApplyAndMapsFailureToCode11() throws Exception {
        List<Object> results = new CopyOnWriteArrayList<>();
        AESUtils.setKey("test-key");
        try (StatServer server = new StatServer()) {
            server.answer = "{\"result\":{\"status\":500,\"msg\":\"limit\"}}";
            new WithdrawOutsideController(RuntimeEnvironment.getApplication()).newRequest()
                    .success(results::add)
                    .fail(results::add)
                    .customizeWithdrawApply("u1", 2, 0.3, 30);
            for (int i = 0; i < 100 && results.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(11, ((WithdrawError) results.get(0)).getCode());
            String pd = server.bodies.get(0).getString(StringCipher.decrypt("eHaXNij+kXPELWhpvSIisg=="));
            JSONObject apply = new JSONObject(AESUtils.decrypt(pd));
            assertEquals(30, apply.getInt(StringCipher.decrypt("VVGorBUYAvocRJOuoajiYA==")));
        } finally {
            AESUtils.setKey(null);
        }
    }
}
