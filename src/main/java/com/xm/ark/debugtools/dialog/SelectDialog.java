package com.xm.ark.debugtools.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 从可选值中选一项的弹窗
 */
public class SelectDialog {
    public interface OnItemSelectListener {
        void onItemSelect(ExpandItem selectItem);
    }

    private final Context context;
    private final String title;
    private final List<ExpandItem> items;
    private OnItemSelectListener listener;

    public SelectDialog(Context context, String title, List<ExpandItem> items) {
        this.context = context;
        this.title = title;
        this.items = items;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        CharSequence[] titles = new CharSequence[items == null ? 0 : items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).showTitle();
        }
        new AlertDialog.Builder(context).setTitle(title).setItems(titles, (dialog, which) -> {
            if (listener != null) {
                listener.onItemSelect(items.get(which));
            }
        }).show();
    }
}
