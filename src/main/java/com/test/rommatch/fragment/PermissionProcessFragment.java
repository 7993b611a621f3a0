package com.test.rommatch.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberen.ringshow.accessibilitysuper.adapter.PermissionProgressAdapter;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.ScreenUtil;
import com.test.rommatch.util.RomPermissionHelper;
import com.test.rommatch.util.RomPermissionManager;
import com.obraren.step_obraren.StringCipher;

import java.util.List;

import unnamed.ResourceHelper;

public class PermissionProcessFragment extends Fragment {

    private static final String ARG_KEY_FIRST = StringCipher.decrypt("OkcG/pIuMCEQYGjKG+0hrA==");
    private static final String ARG_KEY_SECOND = StringCipher.decrypt("bjUs5pGMZ32ir+HjIKBdUA==");

    private String firstArg;
    private String secondArg;
    private RecyclerView recyclerView;

    private PermissionProgressAdapter adapter;
    private List<AutoPermission> permissions;
    private int grantedCount;
    private ImageView progressForeground;
    private TextView progressText;
    private ValueAnimator progressAnimator;
    private int lastShownCount;
    private int barWidth = ScreenUtil.dpToPx(233);

    /**
     * 更新进度
     */
    private void updateProgress(int permissionId) {
        // 重新计算授予的权限数量
        countGrantedPermissions();

        // 只向前更新，避免倒退
        // 进度已完成，或者没有新增的授权
        if (grantedCount >= permissions.size() || grantedCount <= lastShownCount) {
            if (grantedCount < permissions.size()) {
                // 进度不能倒退，不处理
                return;
            }
        } else {
            lastShownCount = grantedCount;
        }
        float progress = (float) grantedCount / (permissions.size());
        // 调整进度条宽度
        ViewGroup.LayoutParams layoutParams = progressForeground.getLayoutParams();
        layoutParams.width = (int) (barWidth * progress);
        progressForeground.requestLayout();
        String progressTip = getProgressDesc(progress);
        progressText.setText(Html.fromHtml(progressTip));

    }

    private String getProgressDesc(float progress) {
        StringBuilder stringBuilder = new StringBuilder();
        if (progress >= .6f) {
            stringBuilder.append(StringCipher.decrypt("gSXeeUJLewnfInCO7qq8CVurDZbSyEadpcvCBUR1OqmQ/g1m5ITGknAmf0GMzsm+")
            );
        } else {
            stringBuilder.append(
                    StringCipher.decrypt("Zmds/XzttO67dDR7YoxG6ubUDKwfegvKNH1oMJvGkCM=")
            );
        }
        String phoneTypeName = ResourceHelper.getPhoneTypeName(RomPermissionManager.getInstance().getCode());
        stringBuilder.append(StringCipher.decrypt("96Jlyhimxx/5VZchS1NZwQ==")).append(phoneTypeName).append(StringCipher.decrypt("FY+KmgEcz/tRCxmDHaBLiQ==")).append((int) (progress * 100)).append(StringCipher.decrypt("ZOM0dG06Py2NZ3L/BimjyA=="));
        return stringBuilder.toString();
    }

    public static PermissionProcessFragment newInstance(String param1, String param2) {
        PermissionProcessFragment fragment = new PermissionProcessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY_FIRST, param1);
        args.putString(ARG_KEY_SECOND, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        // 设置RecyclerView和Adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        adapter = new PermissionProgressAdapter(permissions);
        recyclerView.setAdapter(adapter);


    }

    /**
     * 计算已授予权限总数
     */
    private void countGrantedPermissions() {
        grantedCount = 0;
        for (AutoPermission permission : permissions) {
            if (permission.getPermissionId() == 1) {
                // 特殊项默认为授予状态
                grantedCount++;
                permission.setState(1);
                continue;
            }
            if (PermissionChecker2.checkPermissionState(RomPermissionManager.getInstance().getAppContext(), permission.getPermissionId(), 1) == 3)
            {
                permission.setState(1);
                grantedCount++;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = RomPermissionHelper.getAllPermissions();
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_KEY_FIRST);
            secondArg = getArguments().getString(ARG_KEY_SECOND);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int page = RomPermissionManager.getInstance().getCode();
        View view = inflater.inflate(ResourceHelper.getProgressLayout(page), container, false);

        // 绑定视图
        recyclerView = view.findViewById(R.id.permissionopenprogress_list);
        progressForeground = view.findViewById(R.id.iv_progress_foreground);
        progressText = view.findViewById(R.id.tv_progress);

        countGrantedPermissions();
        setupRecyclerView();
        updateProgress(1);

        return view;
    }

    /**
     * 更新单个权限状态（由外部调用）
     */
    public void updatePermissionState(int permissionId, int state) {
        if (!isVisible()) {
            return;
        }
        // 更新指定权限的状态
        for (int i = 0; i < permissions.size(); i++) {
            AutoPermission permission = permissions.get(i);
            if (permission.getPermissionId() == permissionId) {
                permission.setState(state);

                // 使用Adapter优化更新
                adapter.notifyItemChanged(i);

                // 更新进度
                updateProgress(permissionId);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止动画
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
