package com.test.rommatch.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.test.rommatch.R;

public class PermissionAccessDialog extends BaseDialog {

    private static PermissionAccessListener listener;

    public interface PermissionAccessListener {
        /** 点击关闭按钮的回调 */
        void onClose();
        /** 点击开始开启的回调 */
        void onStart();
    }

    public static void setListener(PermissionAccessListener accessListener) {
        listener = accessListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_tips;
    }

    @Override
    public void initViews(View rootView) {
        setWindowBackgroundColor(Color.WHITE);
        bindClickListener(R.id.close_iv);
        bindClickListener(R.id.start_permission_btn);
    }

    @Override
    public void onViewClick(int viewId) {
        if (viewId == R.id.close_iv) {
            if (listener != null) {
                listener.onClose();
            }
            dismiss();
        } else if (viewId == R.id.start_permission_btn) {
            if (listener != null) {
                listener.onStart();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 600);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

}
