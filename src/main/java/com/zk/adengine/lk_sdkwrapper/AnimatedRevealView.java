package com.zk.adengine.lk_sdkwrapper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.ViewGroup;

/**
 * 揭示过渡的遮罩：startReveal 先淡入（animParams 第二段为时长），结束后执行 animEndRunable
 */
public class AnimatedRevealView extends StaticOverlayView {
    private Runnable animEndRunable;

    public AnimatedRevealView(Context context, ViewGroup root, String animParams) {
        super(context, root, animParams);
    }

    public void setAnimEndRunable(Runnable runnable) {
        this.animEndRunable = runnable;
    }

    public void startReveal() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animEndRunable != null) animEndRunable.run();
            }
        }).start();
    }
}
