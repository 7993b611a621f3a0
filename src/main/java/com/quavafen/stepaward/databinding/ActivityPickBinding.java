package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.fake.clickpick.PickView;

/**
 * activity_pick 的视图绑定 (Maven 构建没有 view binding 生成器, 按生成类的形式手写)
 */
public final class ActivityPickBinding {
    private final FrameLayout rootView;
    public final PickView pickView;
    public final View firstView;
    public final View pickOnceButton;
    public final View pickLoopButton;
    public final View closeButton;
    public final View resetButton;
    public final ImageView iconImage;

    private ActivityPickBinding(FrameLayout rootView) {
        this.rootView = rootView;
        pickView = rootView.findViewById(R.id.pick_view);
        firstView = rootView.findViewById(R.id.first_view);
        pickOnceButton = rootView.findViewById(R.id.pick_once_button);
        pickLoopButton = rootView.findViewById(R.id.pick_loop_button);
        closeButton = rootView.findViewById(R.id.close_button);
        resetButton = rootView.findViewById(R.id.reset_button);
        iconImage = rootView.findViewById(R.id.icon_image);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityPickBinding inflate(LayoutInflater inflater) {
        return new ActivityPickBinding((FrameLayout) inflater.inflate(R.layout.activity_pick, null, false));
    }
}
