package com.xm.ark.debugtools.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * 输入一个新值的弹窗
 */
public class EditItemDialog {
    public interface OnEditListener {
        void onEdit(String value);
    }

    private final Context context;
    private final String title;
    private OnEditListener listener;

    public EditItemDialog(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public void setOnEditListener(OnEditListener listener) {
        this.listener = listener;
    }

    public void show() {
        EditText input = new EditText(context);
        new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onEdit(input.getText().toString());
                    }
                }).show();
    }
}
