package com.xm.ark.support.functions.video_ad_transition;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;
import com.obraren.step_obraren.StringCipher;

import java.lang.ref.WeakReference;

/**
 * 视频广告和金豆悬浮播放倒计时，视频完成后领取金豆悬浮转场管理器。适用于产品单个流程情况下的转场动画展示。
 */
public class VideoAdTransitionController {

    private static volatile VideoAdTransitionController instance;

    private WatchAdDelegateDialog watchAdDialog;

    private TransitionDismissListener dismissListener;

    private SceneAdRequest adRequest;
    private long lastShowTimeMillis;

    private boolean adLoaded = false;
    private AdWorker adWorker;

    private VideoAdTransitionController() {
    }

    private void loadAd(final Activity activity, SceneAdRequest request) {
        this.adRequest = request;

        adWorker = new AdWorker(activity, request);
        adWorker.setListener(new IAdListener() {
            private void runWithActivity(Activity target) {
                showAdRunnable.runWithContext(target);
            }

            @Override
            public void onAdLoaded() {
                if (adLoaded) {
                    showAdRunnable.runWithContext(activity);
                } else {
                    long delayMills = 2000L - (System.currentTimeMillis() - lastShowTimeMillis);
                    ThreadUtils.runInUIThreadDelayed(() -> runWithActivity(activity), delayMills);
                }
            }

            @Override
            public void onAdFailed(String s) {
                ToastUtils.makeText(activity, StringCipher.decrypt("lORZuDLsPLOcD0TaCRvAMvG3Vuo8KChyVOI8L8GnrbU="), Toast.LENGTH_SHORT).show();
                dismissRunnable.run();
            }

            @Override
            public void onRewardFinish() {
                grantReward();
            }

            @Override
            public void onAdClosed() {
                dismissRunnable.run();
            }

        });

        adWorker.reloadAd();
    }

    public static VideoAdTransitionController getIns() {
        if (instance == null) {
            synchronized (VideoAdTransitionController.class) {
                if (instance == null) {
                    instance = new VideoAdTransitionController();
                }
            }
        }
        return instance;
    }

    /** 发放广告奖励 */
    private void grantReward() {
        JindouFloatController.getInstance().requestReward(new ICommonRequestListener<JindouFloatConfig>() {
            @Override
            public void onSuccess(JindouFloatConfig result) {
                if (result != null) {

                    GeneralWinningDialogBean dialogBean = new GeneralWinningDialogBean();
                    dialogBean.setReward(result.getCoin());
                    dialogBean.setIsShowMoreBtn(1);
                    dialogBean.setMoreBtnJumpType(-1);

                    dialogBean.setMoreBtnText(StringCipher.decrypt("+r5eBfH2GRlu72uWm0s/EQ=="));

                    dialogBean.setFlowPosition(StringCipher.decrypt("7QUcdAJleKgs69pm2BpZXw=="));

                    dialogBean.setIsShowAd(1);
                    AdSdkInitializer.showGeneralWinningDialog(dialogBean, adRequest);
                }
            }

            @Override
            public void onFail(String msg) {

                String errorMsg = StringCipher.decrypt("MH5RGT+jXIAp8pHq9uNtFxHNqsndzic+F7xAmxiaNSY=") + msg;
            }
        });
    }

    private void dismissAll() {
        if (watchAdDialog != null) {
            watchAdDialog.dismiss();
            watchAdDialog = null;
        }
        if (dismissListener != null) {
            dismissListener.dismiss();
            dismissListener = null;
        }
        if (adWorker != null) {
            adWorker.destroy();
        }
    }

    public void showTransitionIfNeed(final Context context, VideoAdTransitionBean data, TransitionDismissListener listener) {
        if (System.currentTimeMillis() - lastShowTimeMillis < 2000L) {
            // 2s内只允许显示一个
            return;
        }
        lastShowTimeMillis = System.currentTimeMillis();
        adLoaded = false;
        this.dismissListener = listener;

        if (context instanceof Activity) {
            watchAdDialog = new WatchAdDelegateDialog(context);

            if (!TextUtils.isEmpty(data.getAdId())) { // 只有存在广告id的情况才加载广告
                loadAd((Activity) context, data.getAdRequest());
            } else { // 2s后直接执行跳下一环节
                ThreadUtils.runInUIThreadDelayed(dismissRunnable, 2000L);
            }


            String type = StringCipher.decrypt("Rd/S0gFoQQ9lH59G3q0Ufg==");

            if (TextUtils.equals(type, StringCipher.decrypt("pH37nJO6rn4w1KWiAnQE4g=="))) {
                if (TextUtils.isEmpty(data.getTips())) {
                    data.setTips(StringCipher.decrypt("aGBDrra6tRv8AJQkyTPqJwwtSanPWpru672NoPoD9l8="));
                }
                watchAdDialog.show(data);
            } else if (TextUtils.equals(type, StringCipher.decrypt("btB/Zw0A/pBpd5K4rk2hLA=="))) {
                if (TextUtils.isEmpty(data.getTips())) {
                    data.setTips(StringCipher.decrypt("KXwe4JL63b1FfwxblTBf6ZrhkqbjcPQgcEFlkmsv8TAc0We14d1ogIVWtVQyy//6sf5RmojOx4PRDFIBX51R+Q=="));
                }
                watchAdDialog.show(data);
            } else {
                if (!TextUtils.isEmpty(data.getAdId())) { // 有广告Id才加载广告
                    adLoaded = true;
                } else {// 直接执行跳下一环节
                    ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
                }
            }

        } else {
            String e = StringCipher.decrypt("1GHluUnGDXILenliWbpt2N07nXNuIjARQ+CExQT76fQ=");
            String errorMsg = StringCipher.decrypt("mtSeSUqJPjx26MOQ2xFShw==") + e;
            ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0L);
        }
    }

    private abstract static class RunnableWithContext implements Runnable {

        protected WeakReference<Activity> mActivityWeakReference;

        protected void runWithContext(Activity context) {
            this.mActivityWeakReference = new WeakReference<>(context);
            run();
        }
    }

    public interface TransitionDismissListener {

        void dismiss();
    }


    /**
     * 展示广告的任务
     */
    private final RunnableWithContext showAdRunnable = new RunnableWithContext() {

        @Override
        public void run() {
            if (adWorker != null && mActivityWeakReference.get() != null) {
                adWorker.showAd(mActivityWeakReference.get());
            }
        }
    };

    /**
     * 关闭弹窗的任务
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissAll();
        }
    };
}
