package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import unnamed.RomUtils;
import com.test.rommatch.util.ScreenUtil;
import com.test.rommatch.util.ToastUtil;
import com.test.rommatch.view.Switch;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;

public class PermissionVivoGuideActivity extends AppCompatActivity {

    private static final String TAG = PermissionVivoGuideActivity.class.getSimpleName();

    private View dashStep1;
    private View dashStep2;
    private View dashStep3;
    private View dashStep4;
    private View animationView;
    private ObjectAnimator fadeAnimator;
    private TextView tvAppName;
    private TextView btnSet;
    private TextView tvPermissionName;
    private TextView tvCountDown;
    private TextView tvStep4;
    private TextView tvStep3;
    private View guideFinger;
    private View clickView;
    private Switch switchBtn;
    private ImageView ivAppIcon;

    private AnimatorSet animatorSet;

    private List<ObjectAnimator> animators = new ArrayList<>(10);

    private CountDownTimer countDownTimer;
    private int stepIndex = 0;
    private Handler handler = new Handler();

    private void startGuide() {
        startCountDownTimer();
    }

    private void initView() {
        tvStep3 = findViewById(R.id.tv_step_3);
        tvPermissionName = findViewById(R.id.tv_permission_name);
        tvStep4 = findViewById(R.id.tv_step_4);
        String appName = AppInfo.getAppName(this, getPackageName());
        tvStep4.setText(String.format(StringCipher.decrypt("OmUQG2+dkh3bDqznnEwIJusNjyjQ3JiQTxem/sxGzpU="), appName));

        tvAppName = findViewById(R.id.tv_app_name);
        tvAppName.setText(appName);
        ivAppIcon = findViewById(R.id.iv_app_icon);
        Drawable drawable = AppInfo.getAppIcon(this, getPackageName());
        ivAppIcon.setImageDrawable(drawable);

        switchBtn = findViewById(R.id.switch_btn);
        switchBtn.setColors(Color.parseColor(StringCipher.decrypt("McIF+VkMWpvTHXirKHjTog==")), Color.parseColor(StringCipher.decrypt("IKOQr3sgcQ93XOFznCFJSg==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")));
        switchBtn.setChecked(true);

        btnSet = findViewById(R.id.btn_set);
        btnSet.setOnClickListener(this::onClick);
        tvCountDown = findViewById(R.id.tv_count_down);
        tvCountDown.setEnabled(false);
        tvCountDown.setOnClickListener(this::onClick);
        dashStep1 = findViewById(R.id.dash_step_1);
        dashStep2 = findViewById(R.id.dash_step_2);
        dashStep3 = findViewById(R.id.dash_step_3);
        dashStep4 = findViewById(R.id.dash_step_4);
        animationView = findViewById(R.id.animation_view);
        guideFinger = findViewById(R.id.guide_finger);
        clickView = findViewById(R.id.click_view);

        this.handler.postDelayed(this::startGuide, 1000);
    }

    private void startCountDownTimer() {
        if (this.countDownTimer == null) {
            this.countDownTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int count = (int) (millisUntilFinished / 500);
                    tvCountDown.setText(String.valueOf(count / 2));
                }

                @Override
                public void onFinish() {
                    tvCountDown.setEnabled(true);
                    tvCountDown.setText(StringCipher.decrypt("+r5eBfH2GRlu72uWm0s/EQ=="));
                }
            };
        }
        this.countDownTimer.start();

        playNextStep();
    }

    private void stopAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
            fadeAnimator = null;
        }
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
            StringCipher.decrypt("gcxSPFUGJriineLmK58xK+nha96Aa6V7QAirhAe8IHM=");
            StringCipher.decrypt("hT/3p3PODjbGZe5Pjrijz4/y0B4V1+TzJWTbg18f//Y=");
        }
    }

    /** 把自己的Activity拿到前台 */
    private void bringTaskToFront(int taskId) {
        try {
            ActivityManager am = (ActivityManager) getSystemService(StringCipher.decrypt("5nM3hqQYNXHNvnXMyGYtEA=="));
            am.moveTaskToFront(taskId, 0);
        } catch (Exception e) {
        }
    }

    /** 加载需要进行设置的权限名称 */
    private void showPermissionName(Intent intent) {
        if (intent == null) {
            return;
        }
        String stringExtra = intent.getStringExtra(StringCipher.decrypt("ozCCaFtPFETd0a9vSJnmoA=="));
        if (!TextUtils.isEmpty(stringExtra)) {
            tvStep3.setText(String.format(StringCipher.decrypt("pEmJnoAF7qu17zxt4eHWlKNMbLMv7bkzD6R8rfljDMw="), stringExtra));
            tvPermissionName.setText(stringExtra);
        }
    }

    private void showStep(int step) {
        switch (step) {
            case 1:
                animationView.setTranslationY(ScreenUtil.dpToPx(130));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.VISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 2:
                animationView.setTranslationY(ScreenUtil.dpToPx(250));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.VISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                animationView.setTranslationY(ScreenUtil.dpToPx(360));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void playNextStep() {
        if (this.stepIndex > 3) {
            if (this.animatorSet != null) {
                this.animatorSet.cancel();
            }
            if (this.fadeAnimator != null) {
                this.fadeAnimator.cancel();
            }
            this.clickView.setAlpha(1);
            this.clickView.setScaleX(1);
            this.clickView.setScaleY(1);
            this.animationView.setAlpha(1);
            return;
        }
        this.stepIndex += 1;
        showStep(this.stepIndex - 1);
        this.clickView.setAlpha(1);
        this.clickView.setScaleX(1);
        this.clickView.setScaleY(1);
        this.animationView.setAlpha(1);
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.setDuration(1000);

            ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(this.clickView, StringCipher.decrypt("Fvl8HxMxrHT592YfEBNtIA=="), 1.0f, 3.0f);
            scaleXObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
            scaleXObjectAnimator.setRepeatCount(1);
            this.animators.add(scaleXObjectAnimator);

            ObjectAnimator scaleYObjectAnimator = ObjectAnimator.ofFloat(this.clickView, StringCipher.decrypt("lrTt4xv0/AYFmMPn5wlO5A=="), 1.0f, 3.0f);
            scaleYObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
            scaleYObjectAnimator.setRepeatCount(1);
            this.animators.add(scaleYObjectAnimator);

            ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(this.clickView, StringCipher.decrypt("UxEE8lJQzV8N6SWOCjYwsQ=="), 1.0f, 0.0f);
            alphaObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
            alphaObjectAnimator.setRepeatCount(1);
            this.animators.add(alphaObjectAnimator);

            animatorSet.play(scaleXObjectAnimator).with(scaleYObjectAnimator).with(alphaObjectAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    startFadeOut();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animatorSet.start();
    }

    /**
     * 启动设置引导
     * @param type 引导类型
     * @param context Context
     */
    public static void launchGuide(int type, Context context) {
        String permissionName = "";
        switch (type) {
            case 1:
                permissionName = StringCipher.decrypt("Cc4YJDLzTfRPH0XjHQVqMQ==");
                break;
            case 3:
                permissionName = StringCipher.decrypt("LGjyyYtoWZzAjZdGYudjVw==");
                break;
            case 32:
                permissionName = StringCipher.decrypt("WJ48SGo3LW4IWsv4vn8uug==");
                break;
            case 100:
                permissionName = StringCipher.decrypt("xbAgeIUZ61Jr1eHm0sl1V6QVoGaBfLxliTTUE5GNnoc=");
                break;
        }

        Intent intent = new Intent(context, PermissionVivoGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringCipher.decrypt("35qLiRWr64I54zeq11Jp1g=="), type);
        intent.putExtra(StringCipher.decrypt("ozCCaFtPFETd0a9vSJnmoA=="), permissionName);
        context.startActivity(intent);
    }

    private void startFadeOut() {
        if (fadeAnimator == null) {
            fadeAnimator = ObjectAnimator.ofFloat(this.animationView, StringCipher.decrypt("UxEE8lJQzV8N6SWOCjYwsQ=="), 1.0f, 0.0f);
            fadeAnimator.setInterpolator(new LinearInterpolator());
            fadeAnimator.setDuration(500);
            fadeAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    playNextStep();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        fadeAnimator.start();
    }

    @Override
    public void finish() {
        ToastUtil.startRepeatingGuide(this.tvPermissionName.getText(), true);

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_vivo_guide);
        if (RomUtils.isOppo()) {
            final int taskId = getTaskId();
            // 延迟把任务移到前台
            this.handler.postDelayed(() -> {
                bringTaskToFront(taskId);
            }, 500);
        }
        initView();
        showPermissionName(getIntent());
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        stopAnimations();
        super.onDestroy();
    }
}
