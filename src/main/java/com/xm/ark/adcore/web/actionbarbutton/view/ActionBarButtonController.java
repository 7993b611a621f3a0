package com.xm.ark.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.adcore.web.WebJsHelper;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏按钮: 按网页给的列表放进菜单区, 点击时在网页里执行按钮的 JS
 */
public class ActionBarButtonController {
    private final Context context;
    private final List<View> addedViews = new ArrayList<>();

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    public void setButtons(ActionBarButtonList list, ViewGroup container, final WebView webView) {
        release();
        if (list == null || list.getButtons() == null || container == null) {
            return;
        }
        for (final ActionBarButtonList.ActionBarButton button : list.getButtons()) {
            TextView view = new TextView(context);
            view.setText(button.getText());
            view.setPadding(PxUtils.dip2px(8), 0, PxUtils.dip2px(8), 0);
            view.setOnClickListener(v -> WebJsHelper.runJs(webView, button.getCallback()));
            container.addView(view);
            addedViews.add(view);
        }
    }

    public void release() {
        for (View view : addedViews) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        addedViews.clear();
    }
}
