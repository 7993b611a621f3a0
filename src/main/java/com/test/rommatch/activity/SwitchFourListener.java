package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwitchFourListener extends AnimatorListenerAdapter {

    final SwitchThreeListener outer;

    SwitchFourListener(SwitchThreeListener switchThreeListener) {
        outer = switchThreeListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        outer.outer.outer.activity.switch4.setChecked(true);
        outer.outer.outer.activity.postAnimator(outer.outer.outer.fingerSlide4, new ChainHolderListener(this));
        outer.outer.outer.activity.postAnimator(outer.outer.outer.fingerMoveOut, new ResetSwitchesListener(this));
    }
}
