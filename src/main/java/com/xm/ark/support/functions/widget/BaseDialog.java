package com.xm.ark.support.functions.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * 小部件模块的弹窗基类: 可选圆角白底
 */
public class BaseDialog extends DialogFragment {
    private static final float CORNER_DP = 12f;

    private boolean cornerBkg;

    /** 弹窗窗口使用圆角背景 */
    protected void setCornerBkgEnable() {
        cornerBkg = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (cornerBkg && window != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(CORNER_DP * getResources().getDisplayMetrics().density);
            window.setBackgroundDrawable(background);
        }
    }
}
