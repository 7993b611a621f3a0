package com.xm.ark.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 网页桥的原生交互: 确认对话框
 */
public class JsBridgeDispatcher {
    private static final JsBridgeDispatcher INSTANCE = new JsBridgeDispatcher();

    public static JsBridgeDispatcher getInstance() {
        return INSTANCE;
    }

    /** 确认执行 onConfirm, 取消或关闭执行 onCancel */
    public void showConfirm(Activity activity, String message, final Runnable onConfirm, final Runnable onCancel) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .show();
    }
}
