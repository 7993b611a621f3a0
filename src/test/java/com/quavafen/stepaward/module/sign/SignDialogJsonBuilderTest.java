package com.quavafen.stepaward.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;
import com.obraren.step_obraren.StringCipher;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reward dialog data: the seventh day of the new version pays the red pack, other days the coins. */
@RunWith(RobolectricTestRunner.class)
public class SignDialogJsonBuilderTest {

    private static SignInDialogBean build(int day) throws Exception {
        SignDialogRewardResData data = JSON.parseObject("{\"signCount\":" + day + ",\"signInAwardCoin\":50,"
                + "\"stepSignInInfo\":{\"newVer\":true,\"awardAmount\":2,\"openRedPackUrl\":\"open\",\"closeRedPackUrl\":\"close\"}}",
                SignDialogRewardResData.class);
        JSONObject json = new JSONObject(SignDialogJsonBuilder.buildSignDialogJson(data, "Sign"));
        String bean = json.getJSONObject(StringCipher.decrypt("jLqfuQEfBkpugGbiFjdM4w=="))
                .getString(StringCipher.decrypt("/bzHMtbcfXegWcOIofW2oQ=="));
        return JSON.parseObject(bean, SignInDialogBean.class);
    }

    @Test
    public void seventhDayPaysRedPack() throws Exception {
        SignInDialogBean seventh = build(7);
        assertEquals(2, seventh.getReward());
        assertEquals("open", seventh.getRedPackUrl());
        assertEquals("2", seventh.getRmb());

        SignInDialogBean third = build(3);
        assertEquals(50, third.getReward());
        assertEquals("close", third.getRedPackUrl());
        assertFalse(third.isShowDouble());
    }
}
