package com.fenberen.ringshow.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenberen.ringshow.accessibilitysuper.ui.AccessibilityDialog;
import com.test.rommatch.R;
import com.test.rommatch.fragment.PermissionCallbackProxy;
import com.test.rommatch.fragment.PermissionProcessFragment;
import com.test.rommatch.util.RomPermissionHelper;
import com.test.rommatch.util.RomPermissionManager;

import unnamed.PermissionItem;

/**
 * 一键修复页: 修复进度 (PermissionProcessFragment) 与开始按钮; 自动修复结束后回到本页
 */
public class OneRepairActivity extends AppCompatActivity implements AccessibilityDialog.EventCallback {

    private PermissionProcessFragment processFragment;
    private final PermissionCallbackProxy callbackProxy = new PermissionCallbackProxy();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (RomPermissionManager.getInstance().getAppContext() == null) {
            // 由清单直接打开时先加载权限列表
            RomPermissionHelper.refreshPermissions(getApplicationContext());
        }
        setContentView(R.layout.activity_one_repair);
        processFragment = (PermissionProcessFragment) getSupportFragmentManager().findFragmentById(R.id.repair_container);
        if (processFragment == null) {
            processFragment = PermissionProcessFragment.newInstance("", "");
            getSupportFragmentManager().beginTransaction().add(R.id.repair_container, processFragment).commitNow();
        }
        callbackProxy.setEventListener(this);
        findViewById(R.id.btn_repair).setOnClickListener(v -> {
            RomPermissionManager.getInstance().startGuide(this, callbackProxy, state -> RomPermissionManager.getInstance().dismissGuide());
            callbackProxy.startPermissionFlow();
        });
    }

    @Override
    public void onItemFinished(PermissionItem item, boolean needStop, int permErrorCode) {
        if (item != null) {
            processFragment.updatePermissionState(item.getType(), needStop ? 1 : 0);
        }
    }

    @Override
    public void onPermissionError(int errorCode) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onItemStart(PermissionItem item) {
    }

    @Override
    public void onProcessFinished(boolean result) {
    }
}
