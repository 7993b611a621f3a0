package com.quavafen.stepaward.module.dialog.signAward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.dialog.sign.SignInResultDialogActivity;
import com.xm.ark.base.beans.sign.SignInShowAdBean;

import unnamed.Action;

/**
 * 签到奖励弹窗: 显示本次签到奖励, 可翻倍领取
 */
public class SignAwardDialogActivity extends Activity implements SignAwardView {
    public static final String KEY_DOUBLE = "sign_award_double";

    private SignAwardPresenter presenter;
    private TextView coinView;
    private View openButton;
    private int coin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_award);
        coinView = findViewById(R.id.sign_award_coin_tv);
        openButton = findViewById(R.id.sign_award_open_btn);
        bindAction(R.id.sign_award_open_btn, new SignAwardOpenAction(this));
        bindAction(R.id.sign_award_close_btn, new SignAwardCloseAction(this));
        bindAction(R.id.sign_award_root, new SignAwardDismissAction(this));
        presenter = new SignAwardPresenter(this, this);
        presenter.loadSignAwardInfo(getIntent().getBooleanExtra(KEY_DOUBLE, false));
    }

    private void bindAction(int id, Action action) {
        findViewById(id).setOnClickListener(v -> action.invoke());
    }

    @Override
    public void showSignInShowAd(SignInShowAdBean adBean, boolean useOldReward) {
        coin = adBean.getAwardCoin();
        coinView.setText(getString(R.string.sign_award_coin, coin));
        openButton.setVisibility(useOldReward ? View.VISIBLE : View.GONE);
    }

    /** 翻倍请求已返回: 不再提供翻倍, 进入结果弹窗 */
    @Override
    public void showDoubleAwardEmpty() {
        openButton.setVisibility(View.GONE);
        new SignAwardFinishAction(this).invoke();
    }

    /** 翻倍领取 */
    public void onOpenAction() {
        presenter.loadDoubleAwardInfo();
    }

    public void onCloseAction() {
        finish();
    }

    public void onDismissAction() {
        finish();
    }

    public void onFinishAction() {
        startActivity(new Intent(this, SignInResultDialogActivity.class).putExtra(SignInResultDialogActivity.KEY_COIN, coin * 2));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
