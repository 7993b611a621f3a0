package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.util.RomPermissionManager;
import com.test.rommatch.util.ToastUtil;
import com.test.rommatch.util.ScreenUtil;
import com.test.rommatch.view.Switch;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.ResourceHelper;

public class PermissionHwGuideActivity extends AppCompatActivity {

  public static void start(Context context) {
    Intent intent = new Intent(context, PermissionHwGuideActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }


  Switch switch1, switch2, switch3, switch4;

  private TextView tipsTv1;
  private TextView tipsTv2;

  @Override
  public void finish() {
    ToastUtil.startGuide(StringCipher.decrypt("DCp0A8Fmn8/0IHf+dtgwzQ=="));
    super.finish();
  }



  ImageView guideFinger;

  AnimatorSet animatorSet;

  private List<ObjectAnimator> animators = new ArrayList<>(10);

  Handler handler = new Handler();



  private void stopAnimations() {
    if (animatorSet != null) {
      animatorSet.removeAllListeners();
      animatorSet.cancel();
      StringCipher.decrypt("gcxSPFUGJriineLmK58xK+nha96Aa6V7QAirhAe8IHM=");
      StringCipher.decrypt("XGbqni+uNMLyvH3GZ+O56asgjtAB8a6kOl23qde/cT4=");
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

  final void postAnimator(ObjectAnimator animator, Animator.AnimatorListener listener) {

    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        animator.addListener(listener);
        animator.start();

      }
    }, 200);
  }

  private void startAnimations() {
    if (isDestroyed() || isFinishing()) {
      return;
    }
    guideFinger.setTranslationX(0);
    guideFinger.setTranslationY(0);
    if (animatorSet == null) {
      animatorSet = new AnimatorSet();
      animatorSet.setInterpolator(new LinearInterpolator());
      // 手指进场
      ObjectAnimator fingerIn = ObjectAnimator.ofFloat(guideFinger, StringCipher.decrypt("XJjVWzKHEdX4juVrt4rm/A=="), ScreenUtil.dpToPx(10), 0f);
      fingerIn.setDuration(600);
      animators.add(fingerIn);
      ObjectAnimator fingerMoveIn = ObjectAnimator.ofFloat(guideFinger, StringCipher.decrypt("a1USkKCcb7fFz1ZtKOcOaQ=="), -ScreenUtil.dpToPx(100), 0f);
      fingerMoveIn.setDuration(600);

      animators.add(fingerMoveIn);

      // 依次滑过各个开关
      ObjectAnimator fingerSlide1 = ObjectAnimator.ofFloat(guideFinger, StringCipher.decrypt("XJjVWzKHEdX4juVrt4rm/A=="), 0f, ScreenUtil.dpToPx(142));
      fingerSlide1.setDuration(1000L);

      animators.add(fingerSlide1);

      ObjectAnimator fingerSlide2 = ObjectAnimator.ofFloat(guideFinger, StringCipher.decrypt("XJjVWzKHEdX4juVrt4rm/A=="), ScreenUtil.dpToPx(138), ScreenUtil.dpToPx(182));
      fingerSlide2.setDuration(500L);

      animators.add(fingerSlide2);

      ObjectAnimator fingerSlide3 = ObjectAnimator.ofFloat(guideFinger, StringCipher.decrypt("XJjVWzKHEdX4juVrt4rm/A=="), ScreenUtil.dpToPx(182), ScreenUtil.dpToPx(227));
      fingerSlide3.setDuration(500L);

      animators.add(fingerSlide3);
      ObjectAnimator fingerSlide4 = ObjectAnimator.ofFloat(guideFinger, StringCipher.decrypt("XJjVWzKHEdX4juVrt4rm/A=="), ScreenUtil.dpToPx(227), ScreenUtil.dpToPx(274));
      fingerSlide4.setDuration(500L);

      animators.add(fingerSlide4);

      // 手指移出
      ObjectAnimator fingerMoveOut = ObjectAnimator.ofFloat(guideFinger, StringCipher.decrypt("a1USkKCcb7fFz1ZtKOcOaQ=="), 0f, -ScreenUtil.dpToPx(100));
      fingerMoveOut.setDuration(500L);

      animators.add(fingerMoveOut);


      animatorSet.play(fingerIn).with(fingerMoveIn);

      GuideAnimatorListener listener = new GuideAnimatorListener(this, fingerSlide1, fingerSlide2, fingerSlide3, fingerSlide4, fingerMoveOut, fingerIn, fingerMoveIn);
      animatorSet.addListener(listener);
    }
    animatorSet.start();

  }





  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_permission_hw_guide);

    String appName = AppInfo.getAppName(this.getApplicationContext(), this.getPackageName());
    Drawable appIcon = AppInfo.getAppIcon(this.getApplicationContext(), this.getPackageName());

    tipsTv1 = findViewById(R.id.tips_tv1);
    String tips = StringCipher.decrypt("wBK9rYScu7QIptXvH2ECm51aLFE097iBIN6H0usyZNs=") + appName + StringCipher.decrypt("8zAmCNzuU/09+A8nqV9Ztw==");
    int startIndex = tips.indexOf(StringCipher.decrypt("LudnMTDOWd1eraQCIz0jKA=="));
    int endIndex = tips.indexOf(StringCipher.decrypt("aOVaeRpn0yOTB9Yv+Leexg=="));
    if (startIndex < 0 || endIndex < 0) {
      tipsTv1.setText(tips);
    } else {
      SpannableString spannableString = new SpannableString(tips);
      ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceHelper.resolveColor(RomPermissionManager.getInstance().getCode()));
      spannableString.setSpan(foregroundColorSpan, startIndex + 1, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      tipsTv1.setText(spannableString);
    }

    tips = StringCipher.decrypt("1IbWbvkXpno99dC4hfMDXcEFjKuHb5fl6Idm/puX4HsP7e5Ep2T+hTTN6bgzEWqk");
    tipsTv2 = findViewById(R.id.tips_tv2);
    SpannableString spannableString = new SpannableString(tips);
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceHelper.resolveColor(RomPermissionManager.getInstance().getCode()));
    spannableString.setSpan(foregroundColorSpan, 8, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    tipsTv2.setText(spannableString);


    TextView appNameView = findViewById(R.id.tv_app_name);
    ImageView appIconView = findViewById(R.id.iv_app_icon);
    appNameView.setText(appName);
    appIconView.setImageDrawable(appIcon);
    guideFinger = findViewById(R.id.guide_finger);
    switch1 = findViewById(R.id.switch_btn_1);
    switch1.setChecked(true);
    switch1.setColors(Color.parseColor(StringCipher.decrypt("ykCitfMNksFaYACNnLzARw==")), Color.parseColor(StringCipher.decrypt("MuzuDq5BEvQ2W00k/GCPsQ==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")));

    switch2 = findViewById(R.id.switch_btn_2);
    switch2.setChecked(false);
    switch2.setColors(Color.parseColor(StringCipher.decrypt("ykCitfMNksFaYACNnLzARw==")), Color.parseColor(StringCipher.decrypt("MuzuDq5BEvQ2W00k/GCPsQ==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")));

    switch3 = findViewById(R.id.switch_btn_3);
    switch3.setChecked(false);
    switch3.setColors(Color.parseColor(StringCipher.decrypt("ykCitfMNksFaYACNnLzARw==")), Color.parseColor(StringCipher.decrypt("MuzuDq5BEvQ2W00k/GCPsQ==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")));

    switch4 = findViewById(R.id.switch_btn_4);
    switch4.setChecked(false);
    switch4.setColors(Color.parseColor(StringCipher.decrypt("ykCitfMNksFaYACNnLzARw==")), Color.parseColor(StringCipher.decrypt("MuzuDq5BEvQ2W00k/GCPsQ==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")), Color.parseColor(StringCipher.decrypt("5oCSKau5KPTCGR/4JSkEcg==")));

    startAnimations();
  }

  @Override
  protected void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    stopAnimations();
    super.onDestroy();
  }

  @SensorsDataInstrumented
  public void onClick(View view) {
    finish();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
