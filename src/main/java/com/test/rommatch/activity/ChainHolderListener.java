package com.test.rommatch.activity;

import android.animation.AnimatorListenerAdapter;

// 不处理任何回调
class ChainHolderListener extends AnimatorListenerAdapter {

    final SwitchFourListener outer;

    ChainHolderListener(SwitchFourListener switchFourListener) {
        outer = switchFourListener;
    }
}
