package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.obraren.step_obraren.StringCipher;

/**
 * 页面动画 关联
 */
class GuideAnimatorListener implements Animator.AnimatorListener {

    final PermissionHwGuideActivity activity;

    final ObjectAnimator fingerSlide1;

    final ObjectAnimator fingerSlide2;

    final ObjectAnimator fingerSlide3;

    final ObjectAnimator fingerSlide4;

    final ObjectAnimator fingerMoveOut;

    final ObjectAnimator fingerIn;

    final ObjectAnimator fingerMoveIn;

    GuideAnimatorListener(PermissionHwGuideActivity activity1, ObjectAnimator fingerSlide11, ObjectAnimator fingerSlide21, ObjectAnimator fingerSlide31, ObjectAnimator fingerSlide41, ObjectAnimator fingerMoveOut1, ObjectAnimator fingerIn1, ObjectAnimator fingerMoveIn1) {
        activity = activity1;
        fingerSlide1 = fingerSlide11;
        fingerSlide2 = fingerSlide21;
        fingerSlide3 = fingerSlide31;
        fingerSlide4 = fingerSlide41;
        fingerMoveOut = fingerMoveOut1;
        fingerIn = fingerIn1;
        fingerMoveIn = fingerMoveIn1;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.guideFinger.setVisibility(View.VISIBLE);
        StringCipher.decrypt("gcxSPFUGJriineLmK58xK+nha96Aa6V7QAirhAe8IHM=");
        StringCipher.decrypt("wwojCQmvdKBzpAcwvZyD/yW/JwxfuqDh1REg5/U1g8w=");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        StringCipher.decrypt("gcxSPFUGJriineLmK58xK+nha96Aa6V7QAirhAe8IHM=");
        StringCipher.decrypt("fI1aVsMpuvizqMjkzRpI5c46D0nohOhYrhPSvtxiweA=");
        activity.switch1.setChecked(false);
        activity.postAnimator(fingerSlide1, new SwitchTwoListener(this));
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
