package com.test.rommatch.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.lang.ref.WeakReference;

public abstract class BaseDialog extends DialogFragment implements View.OnClickListener {
    /**
     * 获取布局ID
     *
     * @return 布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化
     *
     * @param rootView 根View
     */
    public abstract void initViews(View rootView);

    /**
     * 响应点击
     *
     * @param viewId view的ID
     */
    public abstract void onViewClick(@IdRes int viewId);

    /** 持有Activity的弱引用 */
    private WeakReference<FragmentActivity> activityRef;

    @Override
    public void dismiss() {
        if (activityRef != null) {
            activityRef.clear();
        }

        dismissAllowingStateLoss();
    }

    @Nullable
    public final <T extends View> T findViewById(@IdRes int id) {
        if (getView() == null) {
            return null;
        }

        return getView().findViewById(id);
    }

    public void bindClickListener(@IdRes int viewId) {
        View view = findViewById(viewId);
        if (view == null) {
            return;
        }

        view.setOnClickListener(this);
    }

    /**
     * 设置背景色
     *
     * @param bgColor 背景色
     */
    public void setWindowBackgroundColor(@ColorInt int bgColor) {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(new ColorDrawable(bgColor));
    }

    public void setWindowSize(int width, int height) {
        if (getDialog() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        window.setLayout(width, height);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        onViewClick(v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(getLayoutId(), container);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
