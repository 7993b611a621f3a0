package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwitchThreeListener extends AnimatorListenerAdapter {

    final SwitchTwoListener outer;

    SwitchThreeListener(SwitchTwoListener switchTwoListener) {
        outer = switchTwoListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        outer.outer.activity.switch3.setChecked(true);
        outer.outer.activity.postAnimator(outer.outer.fingerSlide3, new SwitchFourListener(this));
    }
}
