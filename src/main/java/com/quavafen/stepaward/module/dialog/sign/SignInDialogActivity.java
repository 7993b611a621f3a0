package com.quavafen.stepaward.module.dialog.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obraren.step_obraren.StringCipher;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.dialog.signAward.SignAwardDialogActivity;
import com.quavafen.stepaward.module.sign.SignInDialogBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到奖励弹窗: 显示 SignDialogJsonBuilder 生成的弹窗数据, 有翻倍资格时可进入翻倍领取
 */
public class SignInDialogActivity extends Activity {
    public static final String KEY_DIALOG_JSON = "sign_dialog_json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in);
        SignInDialogBean bean = parse(getIntent().getStringExtra(KEY_DIALOG_JSON));
        TextView rewardView = findViewById(R.id.sign_dialog_reward_tv);
        View doubleButton = findViewById(R.id.sign_dialog_double_btn);
        if (bean != null) {
            rewardView.setText(getString(R.string.sign_dialog_reward, bean.getSignDay(), bean.getReward(), bean.getRewardUnit()));
            doubleButton.setVisibility(bean.isShowDouble() ? View.VISIBLE : View.GONE);
        }
        doubleButton.setOnClickListener(v -> {
            startActivity(new Intent(this, SignAwardDialogActivity.class).putExtra(SignAwardDialogActivity.KEY_DOUBLE, true));
            finish();
        });
        SignInDialogCloseAction closeAction = new SignInDialogCloseAction(this);
        findViewById(R.id.sign_dialog_close_btn).setOnClickListener(v -> closeAction.invoke());
    }

    /** 按 SignDialogJsonBuilder 写入时的 key 取出弹窗数据 */
    static SignInDialogBean parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject reward = new JSONObject(json).getJSONObject(StringCipher.decrypt("jLqfuQEfBkpugGbiFjdM4w=="));
            return JSON.parseObject(reward.getString(StringCipher.decrypt("/bzHMtbcfXegWcOIofW2oQ==")), SignInDialogBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void onCloseAction() {
        finish();
    }
}
