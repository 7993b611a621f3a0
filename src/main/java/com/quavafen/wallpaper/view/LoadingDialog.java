package com.quavafen.wallpaper.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.quavafen.wallpaper.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        messageView = findViewById(R.id.tv_loading_msg);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }
}
