package com.test.rommatch.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.util.CounterPrefs;
import com.test.rommatch.util.RomPermissionManager;
import com.test.rommatch.util.ScreenUtil;
import com.test.rommatch.util.SensorsReporter;
import com.obraren.step_obraren.StringCipher;

/**
 * Description: 权限挽留弹窗
 */
public class PermissionRetainDialog extends BaseDialog {

    private void logEvent(String event) {
        SensorsReporter.trackCustomEvent(StringCipher.decrypt("THd7deWqxq3A9A711V0rkA=="), 15, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_retain;
    }

    @Override
    public void initViews(View rootView) {
        bindClickListener(R.id.close_iv);
        bindClickListener(R.id.open);
        bindClickListener(R.id.giveup);
    }

    @Override
    public void onViewClick(int viewId) {
        if (viewId == R.id.close_iv || viewId == R.id.giveup) {
            logEvent(StringCipher.decrypt("k8Mg4MFX/yJlv6rxdrZ6sg=="));
            logEvent(StringCipher.decrypt("qSW+iwIQwvsRAUv57XEU/A=="));
            dismiss();
        } else if (viewId == R.id.open) {
            logEvent(StringCipher.decrypt("8GQY4B+v7TG5BAJH7X3vZg=="));
            if (CounterPrefs.getCounter() >= 2 ||
                PermissionChecker2.isAccessibilityServiceEnabled(RomPermissionManager.getInstance().getAppContext())) {
                PermissionListActivity.isEnabled = true;
            } else {
                PermissionListActivity.isEnabled = false;
            }
            RomPermissionManager.getInstance().openPermissionPage(getActivity(), 100, true);
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        setWindowSize(ScreenUtil.dpToPx(310), ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }
}
