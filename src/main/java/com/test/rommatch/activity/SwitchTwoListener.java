package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwitchTwoListener extends AnimatorListenerAdapter {

    final GuideAnimatorListener outer;

    SwitchTwoListener(GuideAnimatorListener guideAnimatorListener) {
        outer = guideAnimatorListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        outer.activity.switch2.setChecked(true);
        outer.activity.postAnimator(outer.fingerSlide2, new SwitchThreeListener(this));
    }
}
