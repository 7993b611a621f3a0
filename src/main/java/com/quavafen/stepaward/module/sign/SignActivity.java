package com.quavafen.stepaward.module.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;
import com.quavafen.stepaward.module.dialog.sign.SignInDialogActivity;

import unnamed.Action;

/**
 * 签到页: 签到提交、签到提醒开关, 签到成功后弹出签到奖励弹窗
 */
public class SignActivity extends Activity implements SignView {
    /** 签到来源 */
    public static final String KEY_FROM = "sign_from";

    private SignPresenter presenter;
    private TextView countView;
    private TextView noticeView;
    private View reloadButton;
    private boolean noticeOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        countView = findViewById(R.id.sign_count_tv);
        noticeView = findViewById(R.id.sign_notice_tv);
        reloadButton = findViewById(R.id.sign_reload_btn);
        bindAction(R.id.sign_close_btn, new SignActivityCloseAction(this));
        bindAction(R.id.sign_btn, new SignActivityRefreshAction(this));
        bindAction(R.id.sign_reload_btn, new SignActivityReloadAction(this));
        bindAction(R.id.sign_notice_tv, new SignActivityUpdateAction(this));
        presenter = new SignPresenter(this, this);
    }

    private void bindAction(int id, Action action) {
        findViewById(id).setOnClickListener(v -> action.invoke());
    }

    private String getFrom() {
        String from = getIntent().getStringExtra(KEY_FROM);
        return from == null ? "" : from;
    }

    /** 关闭页面 */
    public void close() {
        finish();
    }

    /** 提交签到 */
    public void refresh() {
        presenter.requestSign(getFrom());
    }

    /** 签到失败后重试 */
    public void reload() {
        reloadButton.setVisibility(View.GONE);
        presenter.requestSign(getFrom());
    }

    /** 切换签到提醒 (以当前状态交给 presenter 取反) */
    public void update() {
        presenter.toggleSignNotice(noticeOpen);
    }

    @Override
    public void showSignResult(SignResponseData signResponseData) {
        if (signResponseData != null) {
            countView.setText(getString(R.string.sign_count, signResponseData.getSignCount()));
        }
    }

    @Override
    public void onNoticeToggled(boolean isOpen) {
        noticeOpen = isOpen;
        noticeView.setText(isOpen ? R.string.sign_notice_on : R.string.sign_notice_off);
    }

    @Override
    public void showSignDialog(SignDialogRewardResData signDialogRewardResData) {
        String json = SignDialogJsonBuilder.buildSignDialogJson(signDialogRewardResData, String.valueOf(getTitle()));
        startActivity(new Intent(this, SignInDialogActivity.class).putExtra(SignInDialogActivity.KEY_DIALOG_JSON, json));
    }

    @Override
    public void showSignError() {
        reloadButton.setVisibility(View.VISIBLE);
        Toast.makeText(this, R.string.sign_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
