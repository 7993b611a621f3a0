package com.quavafen.stepaward.business.web;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.quavafen.stepaward.base.utils.StatusBarUtils;

import java.lang.ref.WeakReference;

public class SoftKeyboardResizer {
    private Activity activity;
    private View contentView;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private boolean fullScreen;

    private SoftKeyboardResizer(Activity activity, boolean fullScreen) {
        this.fullScreen = fullScreen;
        WeakReference<Activity> reference = new WeakReference<>(activity);
        this.activity = reference.get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        if (contentView == null) {
            return;
        }
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeContent();

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void assistActivity(Activity activity, boolean fullScreen) {
        new SoftKeyboardResizer(activity, fullScreen);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void possiblyResizeContent() {
        if (contentView == null || frameLayoutParams == null || activity == null) {
            return;
        }
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            Rect rect = new Rect();
            contentView.getRootView().getWindowVisibleDisplayFrame(rect);
            int usableHeightSansKeyboard = rect.bottom - rect.top;
            if (!fullScreen) {
                usableHeightSansKeyboard += StatusBarUtils.getStatusBarHeight(activity);// 非全屏时加上状态栏高度
            }
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {// keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {  // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            contentView.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private int computeUsableHeight() {
        int height;
        if (contentView == null) {
            height = 0;
        } else {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            height = r.bottom - r.top;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return height;
    }

}
