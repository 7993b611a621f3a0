package com.zk.adengine.lk_sdkwrapper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可做圆形揭示过渡的容器（放场景视图）；过渡结束后从父视图移除
 */
public class RevealableView extends FrameLayout {
    public RevealableView(Context context) {
        super(context);
    }

    public void onRevealEnd() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * 过渡参数：mode（MODE_REVEAL 为先淡入遮罩再揭示），sizeParams "x,y,起始半径,结束半径,时长"，
     * animParams "背景(#颜色或图片路径)[,淡入时长]"，scale 坐标缩放
     */
    public static CircularRevealHelper.RevealParams params(int mode, String sizeParams, String animParams, float scale) {
        CircularRevealHelper.RevealParams params = new CircularRevealHelper.RevealParams();
        params.mode = mode;
        params.sizeParams = sizeParams;
        params.animParams = animParams;
        params.scale = scale;
        return params;
    }
}
