package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.app.Activity;
import android.content.Context;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionHelper;
import com.fenberen.ringshow.accessibilitysuper.ui.AccessibilityDialog;

import java.lang.ref.WeakReference;

import unnamed.FixOption;
import unnamed.GuideCallbacks;
import unnamed.ImLog;

public class PermissionFixController implements GuideCallbacks.GuideListener {

    private GuideCallbacks guideCallbacks;

    private WeakReference<Context> contextRef;

    private GuideCallbacks.GuideListener listener;
    private PermissionController controller;
    private int fixType;
    private int mode;

    public PermissionFixController(int fixType, int fixMode) {
        this.fixType = fixType;
        this.mode = fixMode;
    }

    @Override
    public void onFinish(int nState) {
        if (listener != null) {
            listener.onFinish(nState);
        }
        if (controller != null) {
            controller.finish();
        }
        ImLog.logInfo("Manual", "---- nResult = " + nState);
    }

    public void release() {
        if (controller != null) {
            controller.release();
            controller.finish();
        }
    }

    public void requestPermission() {
        if (controller != null) {
            controller.requestPermission();
        }
    }

    public void start(Context context, AccessibilityDialog dialog) {
        FixOption option = new FixOption();
        try {
            option.setPermissionType(fixType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        guideCallbacks = new GuideCallbacks(context, option);
        guideCallbacks.setListener(this);
        if (mode == 0) {
            controller = new PermissionAutoFixController(dialog);
        } else if (mode == 1) {
            controller = new PermissionManualFixController();
        }
        controller.setCallback(this);
        controller.attach((Activity) context);
        contextRef =  new WeakReference<Context>(context);
    }

    public void cancelTimeout() {
        if (controller != null) {
            if (controller instanceof PermissionAutoFixController) {
                ((PermissionAutoFixController) controller).cancelTimeout();
            }
        }
    }

    public int getState() {
        int result = 1;
        if (contextRef.get() != null) {
            boolean b = PermissionHelper.isOverlayShown(contextRef.get(), fixType);
            if (b) {
                result = 2;
            }
        }
        return result;
    }

    public void setListener(GuideCallbacks.GuideListener listener) {
        this.listener = listener;
    }
}
