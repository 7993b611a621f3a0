package com.xm.ark.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;

/**
 * SDK 页面标题栏: 返回按钮, 标题, 右侧菜单区
 */
public class CommonActionBar extends LinearLayout {
    private ImageView backButton;
    private TextView title;
    private TextView menu;
    private LinearLayout menuContainer;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = PxUtils.dip2px(44);
        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        // 返回按钮: 图片上加文字
        FrameLayout backFrame = new FrameLayout(context);
        backFrame.addView(backButton, new FrameLayout.LayoutParams(size, size));
        TextView backWord = new TextView(context);
        backWord.setText(R.string.sceneadsdk_web_back);
        backWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        backWord.setTextColor(Color.WHITE);
        backWord.setShadowLayer(3, 0, 0, Color.BLACK);
        backWord.setGravity(Gravity.CENTER);
        backFrame.addView(backWord, new FrameLayout.LayoutParams(size, size));
        addView(backFrame, new LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        menuContainer = new LinearLayout(context);
        menuContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        menu = new TextView(context);
        menuContainer.addView(menu);
        addView(menuContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getMenu() {
        return menu;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ViewGroup getMenuContainer() {
        return menuContainer;
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
