package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.PermissionItem;

/**
 * 修复进度的监听者 (界面一侧)
 */
public class PermissionFixManager {

    public static final AtomicReference<ProgressListener> currentListener = new AtomicReference<>();

    public interface ProgressListener {
        void setMode(int mode);

        void onItemStart(PermissionItem item);

        void onItemFinished(PermissionItem item, boolean ok, int code);

        void onActionExecute(int action);

        void onAllFinished(boolean ok);
    }
}
