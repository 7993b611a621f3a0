package com.quavafen.stepaward.module.dialog.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.sign.SignActivity;

/**
 * 签到结果弹窗: 显示领取到的金币; 刷新回到签到页, 完成则关闭
 */
public class SignInResultDialogActivity extends Activity {
    public static final String KEY_COIN = "sign_result_coin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in_result);
        TextView resultView = findViewById(R.id.sign_result_tv);
        resultView.setText(getString(R.string.sign_result, getIntent().getIntExtra(KEY_COIN, 0)));
        SignInResultFinishAction finishAction = new SignInResultFinishAction(this);
        SignInResultRefreshAction refreshAction = new SignInResultRefreshAction(this);
        findViewById(R.id.sign_result_finish_btn).setOnClickListener(v -> finishAction.invoke());
        findViewById(R.id.sign_result_refresh_btn).setOnClickListener(v -> refreshAction.invoke());
    }

    public void onFinishAction() {
        finish();
    }

    public void onRefreshAction() {
        startActivity(new Intent(this, SignActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
