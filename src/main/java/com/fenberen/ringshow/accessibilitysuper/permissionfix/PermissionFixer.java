package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

import unnamed.AccessibilityEventListener;
import unnamed.AccessibilityServiceHolder;
import unnamed.PermissionItem;
import unnamed.PermissionStep;

/**
 * 自动修复引擎: 依次打开每项未开启权限的设置页, 按规则步骤在无障碍事件到来时点击,
 * 一步在 STEP_TIMEOUT 内没有找到目标即判该项失败 (code 2), 打不开设置页为 code 1.
 */
public class PermissionFixer implements AccessibilityEventListener {

    public interface PermissionListener {
        void onRequestPermission();

        void onItemStart(PermissionItem item);

        void onItemChanged(PermissionStep previous, int index);

        void onItemFinished(PermissionItem item, boolean ok, int code);

        void onActionExecute(int action);

        void onAllFinished(boolean ok);

        void onClose(boolean ok);
    }

    public static final long STEP_TIMEOUT = 8000;

    private final Context context;
    private final List<PermissionItem> items;
    private final PermissionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> finishItem(false, 2);
    private int itemIndex = -1;
    private int stepIndex;
    private boolean allOk = true;

    public PermissionFixer(Context context, List<PermissionItem> items, PermissionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void start() {
        AccessibilityServiceHolder.getInstance().registerListener(this);
        nextItem();
    }

    public void stop() {
        handler.removeCallbacks(timeout);
        AccessibilityServiceHolder.getInstance().unregisterListener(this);
        itemIndex = items.size();
    }

    private void nextItem() {
        handler.removeCallbacks(timeout);
        while (++itemIndex < items.size()) {
            PermissionItem item = items.get(itemIndex);
            if (PermissionChecker2.checkPermissionState(context, item.getType(), 3) == 3) {
                continue;
            }
            stepIndex = 0;
            listener.onItemStart(item);
            if (item.getAction() != null) {
                try {
                    context.startActivity(item.getAction().getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    finishItem(false, 1);
                    return;
                }
            }
            listener.onActionExecute(itemIndex);
            handler.postDelayed(timeout, STEP_TIMEOUT);
            return;
        }
        stop();
        listener.onAllFinished(allOk);
    }

    private void finishItem(boolean ok, int code) {
        allOk &= ok;
        listener.onItemFinished(items.get(itemIndex), ok, code);
        nextItem();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityService service, AccessibilityEvent event) {
        if (service == null || itemIndex < 0 || itemIndex >= items.size()) {
            return;
        }
        List<PermissionStep> steps = items.get(itemIndex).getSteps();
        if (steps == null || stepIndex >= steps.size()) {
            finishItem(true, 0);
            return;
        }
        PermissionStep step = steps.get(stepIndex);
        AccessibilityNodeInfo root = service.getRootInActiveWindow();
        if (root == null || !step.perform(service, root)) {
            return;
        }
        listener.onItemChanged(step, stepIndex);
        stepIndex++;
        handler.removeCallbacks(timeout);
        if (stepIndex >= steps.size()) {
            finishItem(true, 0);
        } else {
            handler.postDelayed(timeout, STEP_TIMEOUT);
        }
    }
}
