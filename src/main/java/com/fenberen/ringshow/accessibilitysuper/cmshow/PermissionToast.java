package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberen.ringshow.accessibilitysuper.util.ScreenUtils;
import com.test.rommatch.R;

class PermissionToast implements ToastView {

    private View contentView;
    private TextView tipsView;
    private Toast toast;

    private static int getTipResId(int permissionType) {
        int tip = -1;
        switch (permissionType) {
            case 32:
                tip = R.string.lock_screen_display;
                break;
            case 31:
                tip = R.string.write_settings;
                break;
            case 100:
                tip = R.string.bg_start_activity;
                break;
            case 1:
                tip = R.string.float_window_desc;
                break;
            case 10:
                tip = R.string.allow_notification;
                break;
            case 2:
                tip = R.string.notification;
                break;
            case 3:
                tip = R.string.auto_start;
                break;
        }
        return tip;
    }

    @Override
    public void show(Rect rect, int permissionType) {
        if (rect == null) {
            return;
        }

        if (toast == null) {
            return;
        }

        int height = ScreenUtils.getScreenHeight();
        int middleHeight = height / 2;
        int relativeMiddle = middleHeight - rect.bottom;
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, -relativeMiddle);
        toast.show();

        if (tipsView != null) {
            int tip = getTipResId(permissionType);
            if (tip == -1) {
                return;
            }
            tipsView.setText(Html.fromHtml(contentView.getContext().getString(tip)));
        }
    }

    @Override
    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void init(Context context) {
        if (toast != null) {
            return;
        }

        if (context == null) {
            return;
        }

        toast = new Toast(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.permission_toast_layout, null);
        toast.setView(contentView);
        tipsView = contentView.findViewById(R.id.tips_textview);
        toast.setDuration(Toast.LENGTH_LONG);
    }

    @Override
    public void release() {
        if (toast != null) {
            toast.cancel();
            toast = null;
            contentView = null;
        }
    }
}
