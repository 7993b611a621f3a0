/*
 * Shows a timed web-browsing task as a circular progress bar that fills while the host reports
 * browsing time, then fetches and displays a reward. The host calls advanceProgress with elapsed
 * milliseconds, capped at 20 s of progress; when the progress view reports completion and start()
 * has been called, in either order, requestAward asks WebViewNetController for the award. A
 * successful award with coins swaps the small envelope for an enlarged reward display and shows a
 * toast; a failed award with any code other than 10000 hides the view and disables the task. When
 * the Runnable passed to handle runs, a 3 s delay is scheduled, after which the next
 * advanceProgress call retries if the network is connected. release() stops the progress view and
 * makes pending callbacks return early.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.xm.ark.R;
import com.xm.ark.adcore.web.net.Award;
import com.xm.ark.adcore.web.net.WebViewNetController;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.Consumer;
import unnamed.NetResult;
import unnamed.TaskConfig;

/**
 * 网页浏览任务组件视图
 */
public class WebTaskView extends ConstraintLayout {

    private TextView descriptionView;
    private CircleProgressView progressView;
    private ImageView smallEnvelopeView;
    private RelativeLayout bigEnvelopeParent;
    private TextView rewardAmountView;
    private TextView rewardItemView;
    private WebViewNetController netController;
    private GifImageView gifView;
    private Group gifGroup;

    /**
     * 最大任务时长，20秒
     */
    private static final long maxDurationMillis = TimeUnit.SECONDS.toMillis(20);
    /**
     * 当前进度 ms
     */
    private long progressMillis = 0;

    /**
     * 进度条是否已完成，完成且任务已开始后才会请求激励接口
     */
    private boolean progressComplete = false;

    /**
     * 任务是否已开始
     */
    private boolean started = false;

    /**
     * 重试延时是否已结束，结束后推进进度时会重新请求激励接口
     */
    private boolean delayElapsed = false;

    /**
     * 是否已经激励，激励只执行一次
     */
    private boolean rewarded = false;

    /**
     * 是否已被回收
     */
    private boolean destroyed;

    public WebTaskView(Context context) {
        super(context);
        initViews();
    }

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WebTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setBackgroundResource(R.drawable.scenesdk_web_activity_common_web_task_view_bg);
        LayoutInflater.from(getContext())
                .inflate(R.layout.scenesdk_web_activity_common_webview_task_view, this, true);

        descriptionView = findViewById(R.id.webview_task_view_description);
        progressView = findViewById(R.id.webview_task_view_proress_view);
        bigEnvelopeParent = (RelativeLayout) findViewById(R.id.webview_task_view_red_envelope_big_parent);
        rewardAmountView = (TextView) findViewById(R.id.webview_task_view_rewardamount);
        rewardItemView = (TextView) findViewById(R.id.webview_task_view_rewarditem);
        gifGroup = findViewById(R.id.webview_task_view_gifview_group);
        gifView = findViewById(R.id.webview_task_view_gifview);
        smallEnvelopeView = (ImageView) findViewById(R.id.webview_task_view_red_envelope_small);

        // The controller is built from the view's context and is used by requestAward for every
        // award request.
        netController = new WebViewNetController(getContext());
        // The description is a decrypted HTML string rendered through Html.fromHtml.
        descriptionView.setText(Html.fromHtml(StringCipher.decrypt("N9a4oUXqGIm9OuaJsqmE1bEWj8g3YNA4S292TZvrnNdFlGyOZdgA3iRzFVDqVMsIUM0AIuFlD7vzdEyryJXNovw2Ul01vWmamFfTieGvMa6Pjj/kor9CPcoXBy0LtJ7zRbxuwHsqb2bpYeS90mfmQuV3CehPJB7z1mwbbpKTnvjlPdjTP8faQgYxVVgJSyXso026mUVZybwGbXcuBdlz1ZZaZkrx/AtkWf17Bm7NCJ7t7kPkC/BrgvOUjmdGKxJf")));

        // A GIF that fails to load only logs its stack trace; the rest of the view still works
        // without the animated star.
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.scenesdk_webview_task_view_star);
            gifView.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress view's completion callback is the only place that sets progressComplete.
        progressView.setCompleRunnable(new Runnable() {
            @Override
            public void run() {
                onProgressComplete();
            }
        });
        // The intro animation runs from construction on, before start() or any advanceProgress
        // call.
        startProgressAnimation();
    }

    /**
     * Together with start(), this forms a two-condition gate: whichever of the two happens second
     * triggers the award request.
     */
    private void onProgressComplete() {
        progressComplete = true;
        if (started) {
            requestAward();
        }
    }

    private void showAward(Award award) {
        // The over-limit flag disables the task even when this award is still shown below.
        if (award.isAwardMoreThanLimit()) {
            TaskConfig.disableTask();
        }

        final int coin = award.getAwardCoin();
        String coinName = award.getCoinName();
        // Only a nonzero coin count with a non-empty name counts as rewarded; otherwise rewarded
        // stays false and a later requestAward call would ask again.
        if (coin != 0 && !TextUtils.isEmpty(coinName)) {
            rewarded = true;
            gifGroup.setVisibility(View.VISIBLE);
            rewardAmountView.setText(String.format(Locale.CHINA, StringCipher.decrypt("Ur/ITMClymb2gU1ABbgcGA=="), coin));
            rewardItemView.setText(coinName);
            // Over 500 ms the big envelope scales from 0 to 1 while the small one scales from 1 to
            // 0, so the two swap places.
            ValueAnimator a = ValueAnimator.ofFloat(0, 1f);
            a.setDuration(500);
            a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    bigEnvelopeParent.setScaleX(value);
                    bigEnvelopeParent.setScaleY(value);

                    smallEnvelopeView.setScaleY(1 - value);
                    smallEnvelopeView.setScaleX(1 - value);
                }
            });
            a.start();
            ToastUtils.showSingleToast(getContext(), String.format(Locale.CHINA, StringCipher.decrypt("UcqjC1qnM1J20z489SC1tGfCLkV+fB4BCtmpf+SjAM4="), coin, coinName));
        }

    }

    private void startProgressAnimation() {
        final long time = 5000;
        // Progress time starts at 5000 ms, so the next advanceProgress adds to that: 5000 plus
        // 1000 gives 6000 of 20000, or 30.
        progressMillis = time;
        // The bar animates from 0 to 17 over 2 s as its starting fill.
        ValueAnimator animator = ObjectAnimator.ofFloat(0, 17);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                progressView.setProgressWithAnim(value);
            }
        });
        animator.start();
    }

    /**
     * Callbacks below check destroyed first, so a response arriving after release() doesn't touch
     * the views.
     */
    private void requestAward() {
        //已经激励过，就不必再请求了
        if (rewarded) {
            return;
        }
        netController.requestTaskAward(new Consumer<NetResult<Award>>() {
            @Override
            public void accept(NetResult<Award> awardResult) {
                awardResult.handle(new Consumer<Award>() {
                    @Override
                    public void accept(Award award) {
                        if (destroyed) {
                            return;
                        }
                        if (award.isSuccess()) {
                            showAward(award);
                        } else {
                            // Code 10000 leaves the view visible and the task enabled; every other
                            // failure code hides the view and disables the task.
                            if (award.getCode() != 10000) {
                                WebTaskView.this.setVisibility(GONE);
                                TaskConfig.disableTask();
                            }
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) {
                            return;
                        }
                        // delayElapsed is not set here; it is set 3 s later, and the retry then
                        // waits for the next advanceProgress call.
                        postDelayed(delayRunnable, 3000);
                    }
                });
            }
        });
    }

    /**
     * Only sets the flag; the request itself is issued from advanceProgress so that it runs only
     * while progress is being reported and the network is up.
     */
    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            delayElapsed = true;
        }
    };

    /**
     * 设置视图进度,0~100的整数
     */
    private void setProgress(@IntRange(from = 0, to = 100) int progress) {
        progressView.setProgressWithAnim(progress);
    }

    /**
     * 释放资源
     */
    public void release() {
        destroyed = true;
        if (progressView != null) {
            progressView.release();
        }
        // Removing the pending delay stops a retry from being armed after release.
        if (delayRunnable != null) {
            removeCallbacks(delayRunnable);
        }
    }

    /**
     * 开始任务
     */
    public void start() {
        // Repeated calls do nothing; if progress is already complete, the award is requested right
        // away.
        if (started) {
            return;
        }
        started = true;
        if (progressComplete) {
            requestAward();
        }
    }

    /**
     * 推进进度条长度
     */
    public void advanceProgress(long addedMillis) {
        //如果延时已过
        if (delayElapsed && NetUtil.isNetworkConnected(getContext())) {
            //重置延时标识
            delayElapsed = false;
            //重新请求激励接口
            requestAward();
        }
        // The retry check above runs before this return, so retries continue after the bar is
        // full.
        if (progressComplete) {
            return;
        }

        //不能超过最大时长
        this.progressMillis += addedMillis;
        // Example: 19500 plus 1000 gives 20500, clamped to 20000, which is 100.
        if (progressMillis > maxDurationMillis) {
            progressMillis = maxDurationMillis;
        }
        // Casting to int truncates, so 19990 ms shows 99 rather than rounding up to 100.
        double pro = progressMillis * 1.0 / maxDurationMillis * 100;
        setProgress((int) pro);
    }
}
