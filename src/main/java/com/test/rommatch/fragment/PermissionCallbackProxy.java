package com.test.rommatch.fragment;

import android.view.View;

import com.fenberen.ringshow.accessibilitysuper.ui.AccessibilityDialog;
import com.test.rommatch.util.RomPermissionManager;

import unnamed.PermissionItem;

/**
 * 回调事件转发类
 */
public class PermissionCallbackProxy implements AccessibilityDialog {

    private CompleteCallback completeListener = null;
    private EventCallback eventListener = null;

    public PermissionCallbackProxy() {
    }

    @Override
    public void goBack() {

    }

    @Override
    public void onPermissionItem(PermissionItem info) {
        if (eventListener != null) {
            eventListener.onPermissionItem(info);
        }
    }

    @Override
    public void onError(int type) {
        // 出错时重置初始化状态
        RomPermissionManager.setInitialized(false);
        if (eventListener != null) {
            eventListener.onError(type);
        }
    }

    @Override
    public void onStatusChanged(boolean flag) {
        if (eventListener != null) {
            eventListener.onStatusChanged(flag);
        }
    }

    /**
     * 结束流程并重置初始化状态
     */
    public void finishPermissionFlow() {
        RomPermissionManager.setInitialized(false);
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    @Override
    public void onPermissionProgress(PermissionItem info, boolean isAttach, int permissionNumber) {
        if (eventListener != null) {
            eventListener.onPermissionProgress(info, isAttach, permissionNumber);
        }
    }

    @Override
    public void onPaused(int pauseType) {
        if (eventListener != null) {
            eventListener.onPaused(pauseType);
        }
    }

    @Override
    public void bindView(View view) {

    }

    @Override
    public void setCompleteListener(CompleteCallback listener) {
        completeListener = listener;
    }

    public void setEventListener(EventCallback eventListener) {
        this.eventListener = eventListener;
    }
}
