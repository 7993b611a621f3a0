package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

class ResetSwitchesListener extends AnimatorListenerAdapter {

    final SwitchFourListener outer;

    ResetSwitchesListener(SwitchFourListener switchFourListener) {
        outer = switchFourListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        outer.outer.outer.outer.activity.handler.postDelayed(() -> resetSwitches(), 1000);
        outer.outer.outer.outer.activity.handler.postDelayed(() -> playPair(outer.outer.outer.outer.fingerIn, outer.outer.outer.outer.fingerMoveIn), 3000);
    }

    private void resetSwitches() {
        outer.outer.outer.outer.activity.switch1.setChecked(true);
        outer.outer.outer.outer.activity.switch2.setChecked(false);
        outer.outer.outer.outer.activity.switch3.setChecked(false);
        outer.outer.outer.outer.activity.switch4.setChecked(false);
        outer.outer.outer.outer.activity.guideFinger.setVisibility(View.GONE);
    }

    private void playPair(ObjectAnimator a1, ObjectAnimator a2) {
        outer.outer.outer.outer.activity.animatorSet.play(a1).with(a2);
    }
}
