package com.zk.adengine.lk_sdkwrapper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * 铺满根视图的遮罩：背景为 animParams 第一段（#颜色或图片路径），dismiss 时移除
 */
public class StaticOverlayView extends View {
    private final ViewGroup root;
    protected long duration = 300;

    public StaticOverlayView(Context context, ViewGroup root, String animParams) {
        super(context);
        this.root = root;
        if (!TextUtils.isEmpty(animParams)) {
            String[] args = animParams.split(",");
            try {
                if (args[0].startsWith("#")) {
                    setBackgroundColor(Color.parseColor(args[0]));
                } else {
                    setBackground(new BitmapDrawable(context.getResources(), args[0]));
                }
                if (args.length > 1) duration = Long.parseLong(args[1].trim());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        root.removeView(this);
    }
}
