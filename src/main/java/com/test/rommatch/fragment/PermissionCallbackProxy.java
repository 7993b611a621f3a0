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
    public void onClose() {

    }

    @Override
    public void onItemStart(PermissionItem info) {
        if (eventListener != null) {
            eventListener.onItemStart(info);
        }
    }

    public void onError(int type) {
        // 出错时重置初始化状态
        RomPermissionManager.setInitialized(false);
        if (eventListener != null) {
            eventListener.onPermissionError(type);
        }
    }

    @Override
    public void onAllFinished(boolean flag) {
        if (eventListener != null) {
            eventListener.onProcessFinished(flag);
        }
    }

    /**
     * 结束流程并重置初始化状态
     */
    public void finishPermissionFlow() {
        RomPermissionManager.setInitialized(false);
        if (completeListener != null) {
            completeListener.onComplete(false);
        }
    }

    @Override
    public void onItemFinished(PermissionItem info, boolean isAttach, int permissionNumber) {
        if (eventListener != null) {
            eventListener.onItemFinished(info, isAttach, permissionNumber);
        }
    }

    @Override
    public void onStepChanged(int pauseType) {
        if (eventListener != null) {
            eventListener.onProgress(pauseType);
        }
    }

    @Override
    public void attachView(View view) {

    }

    @Override
    public void setCompleteCallback(CompleteCallback listener) {
        completeListener = listener;
    }

    /**
     * 开始流程 (界面的开始按钮)
     */
    public void startPermissionFlow() {
        if (completeListener != null) {
            completeListener.onStart();
        }
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void onActionExecute(int action) {
    }

    public void setEventListener(EventCallback eventListener) {
        this.eventListener = eventListener;
    }
}
