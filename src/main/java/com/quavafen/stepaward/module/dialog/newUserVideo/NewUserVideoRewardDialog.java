package com.quavafen.stepaward.module.dialog.newUserVideo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.quavafen.stepaward.R;
import com.xm.ark.ext.AdWorkerExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.AdLoader2;

/**
 * 新人视频奖励弹窗: 加载激励视频广告, 看完后发放新人奖励
 */
public class NewUserVideoRewardDialog extends Dialog {
    private final Activity activity;
    private final String adPositionId;
    private AdWorkerExt adWorker;
    private TextView messageView;
    private boolean rewarded;

    public NewUserVideoRewardDialog(Activity activity, String adPositionId) {
        super(activity);
        this.activity = activity;
        this.adPositionId = adPositionId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_user_video);
        messageView = findViewById(R.id.new_user_video_msg_tv);
        findViewById(R.id.new_user_video_open_btn).setOnClickListener(v -> loadVideo());
        findViewById(R.id.new_user_video_close_btn).setOnClickListener(v -> dismiss());
    }

    @SuppressWarnings("unchecked")
    private static Function0<Unit> unit(Function0<?> action) {
        return (Function0<Unit>) action;
    }

    /** 加载激励视频, 广告回调交给各个 Action */
    private void loadVideo() {
        if (adWorker == null) {
            adWorker = AdLoader2.createAdWithCallback(activity, adPositionId, null,
                    unit(new NewUserVideoLoadAction(this)),
                    unit(new NewUserVideoDismissAction(this)),
                    (Function1<String, Unit>) (Function1<?, ?>) new NewUserVideoMessageAction(this),
                    unit(new NewUserVideoOpenAction(this)),
                    null, null,
                    unit(new NewUserVideoRefreshAction(this)),
                    null,
                    unit(new NewUserVideoSubmitAction(this)));
        }
        messageView.setText(R.string.new_user_video_loading);
        adWorker.load();
    }

    /** 广告加载完成: 播放 */
    public void onLoadAction() {
        adWorker.show(activity);
    }

    /** 广告关闭 */
    public void onDismissAction() {
        if (rewarded) {
            dismiss();
        }
    }

    /** 广告加载失败等信息 */
    public void onMessageAction(String message) {
        messageView.setText(message);
    }

    /** 广告展示 */
    public void onOpenAction() {
        messageView.setText(R.string.new_user_video_playing);
    }

    /** 视频播放完成 */
    public void onRefreshAction() {
        messageView.setText(R.string.new_user_video_finished);
    }

    /** 激励完成: 发放奖励 */
    public void onSubmitAction() {
        rewarded = true;
        messageView.setText(R.string.new_user_video_rewarded);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
    }
}
