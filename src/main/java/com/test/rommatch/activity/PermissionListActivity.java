package com.test.rommatch.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.obraren.step_obraren.StringCipher;
import com.test.rommatch.R;
import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.dialog.PermissionRetainDialog;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.ConfigStrings;
import com.test.rommatch.fragment.PermissionTipsFragment;
import com.test.rommatch.util.CounterPrefs;
import com.test.rommatch.util.RomPermissionHelper;
import com.test.rommatch.util.RomPermissionManager;

import java.util.ArrayList;

/**
 * 权限列表页: 列出要开启的权限及其状态; needPopupHint 时先显示开启说明 (PermissionTipsFragment)
 */
public class PermissionListActivity extends AppCompatActivity {

    /** 挽留弹窗中“去开启”后是否可直接修复 */
    public static boolean isEnabled;

    private ArrayList<AutoPermission> permissions;
    private PermissionListAdapter adapter;
    /** 由系统设置入口打开 (非 ColorOS) */
    private boolean fromSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (RomPermissionManager.getInstance().getAppContext() == null) {
            // 由清单直接打开时先加载权限列表
            RomPermissionHelper.refreshPermissions(getApplicationContext());
        }
        setContentView(R.layout.activity_permission_list);
        CounterPrefs.increase();
        permissions = getIntent().getParcelableArrayListExtra(StringCipher.decrypt("/c+07nnx+RkCsPjo007A3g=="));
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        boolean needPopupHint = getIntent().getBooleanExtra(ConfigStrings.firstValue, false);
        fromSystem = getIntent().getBooleanExtra(StringCipher.decrypt("PvNzCzhNZzYuS6AAUkNg9A=="), false);

        RecyclerView list = findViewById(R.id.permission_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PermissionListAdapter(permissions, true);
        list.setAdapter(adapter);
        updateStates();

        if (needPopupHint && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.permission_tips_container, PermissionTipsFragment.newInstance("", ""))
                    .commitNow();
        }
    }

    private void updateStates() {
        for (AutoPermission permission : permissions) {
            permission.setState(PermissionChecker2.checkPermissionState(this, permission.getPermissionId(), 2) == 3 ? 1 : 0);
        }
        adapter.notifyDataSetChanged();
    }

    /** 关闭开启说明并刷新各项状态 */
    public void refreshList() {
        Fragment tips = getSupportFragmentManager().findFragmentById(R.id.permission_tips_container);
        if (tips != null) {
            getSupportFragmentManager().beginTransaction().remove(tips).commitNow();
        }
        updateStates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateStates();
    }

    @Override
    public void onBackPressed() {
        if (!RomPermissionHelper.isAllPermissionsGranted() && getSupportFragmentManager().findFragmentByTag("retain") == null) {
            new PermissionRetainDialog().show(getSupportFragmentManager(), "retain");
            return;
        }
        super.onBackPressed();
    }
}
