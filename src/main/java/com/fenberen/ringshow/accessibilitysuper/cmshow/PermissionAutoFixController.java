package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixer;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionHelper;
import com.fenberen.ringshow.accessibilitysuper.ui.AccessibilityDialog;
import com.fenberen.ringshow.accessibilitysuper.ui.AccessibilityGuideHelper;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.fenberen.ringshow.accessibilitysuper.util.ProgressOverlay;
import com.fenberen.ringshow.main.OneRepairActivity;
import unnamed.RomUtils;
import com.test.rommatch.util.RomPermissionManager;
import com.test.rommatch.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AccessibilityEventListener;
import unnamed.AccessibilityServiceHolder;
import unnamed.GuideCallbacks;
import unnamed.GuideWindowManager;
import unnamed.ImLog;
import unnamed.PermissionItem;
import unnamed.PermissionRecord;
import unnamed.PermissionStep;

public class PermissionAutoFixController implements PermissionFixer.PermissionListener, AccessibilityEventListener, PermissionController, AccessibilityDialog.CompleteCallback {

    private GuideCallbacks.GuideListener fixListener;
    private SemiAutomaticGuideController guideController;
    private WeakReference<Activity> activityRef;

    private final Handler handler;
    private volatile boolean monitoring;
    private final String logTag;
    private AccessibilityDialog permissionListener;
    private TimeoutTask timeoutTask;

    public PermissionAutoFixController(AccessibilityDialog permissionListener) {
        this.permissionListener = permissionListener;
        handler = new Handler(Looper.getMainLooper(), new MessageCallback());
        monitoring = false;
        logTag = PermissionAutoFixController.class.getSimpleName();
    }

    private void startOrOpenSettings() {
        if (activityRef != null && !PermissionHelper.isAutoStartAllowed(activityRef.get())) {
            openAccessibilitySettings();
        } else {
            connectAccessibilityService();
        }
    }

    private void launchIntent(Intent intent) {
        activityRef.get().startActivity(intent);
    }

    private void startTimeout() {
        if (timeoutTask == null) {
            return;
        }
        timeoutTask.stopTimers();
        timeoutTask = new TimeoutTask();
        timeoutTask.start();
    }

    private void notifyFinish(int action) {
        if (fixListener != null) {
            fixListener.onFinish(action);
        }
        ImLog.logInfo("PermissionAutoFixController", "---------PermissionAutoFixController---------onFinish" + action);
    }

    private void openAccessibilitySettings() {
        if (activityRef.get() == null) {
            return;
        }
        try {
            PermissionItem permissionItem = new PermissionItem();
            permissionItem.setType(12);
            final Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchIntent(intent);
                }
            }, 200);

            startTimeout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startGuide(Activity activity) {
        if (permissionListener == null) {
            return;
        }
        if (activityRef.get() == null) {
            return;
        }
        this.permissionListener.setMode(0);
        this.permissionListener.setCompleteCallback(this);
        this.guideController = new SemiAutomaticGuideController(activityRef.get());
        this.guideController.onActionExecute(0);
    }

    private void notifySinglePermission(PermissionItem permissionItem, boolean ok, int code) {
        if (guideController != null) {
            guideController.onItemFinished(permissionItem, ok, code);
        }
        if (permissionListener != null) {
            permissionListener.onItemFinished(permissionItem, ok, code);
        }
        if (permissionItem == null) {
            return;
        }
        ImLog.logDebug(logTag, "-------onSinglePermissionFixed------" + permissionItem.getName() + "-------" + ok + "------code = " + code);
    }

    private void returnToApp() {
        if (activityRef.get() == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName(activityRef.get().getPackageName(), OneRepairActivity.class.getName()));
        activityRef.get().startActivity(intent);

        if (guideController != null) {
            guideController.dismiss();
        }
        ImLog.logInfo("PermissionAutoFixController", "--- back window timeout ----");
    }

    class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            handleWindowTimeout(msg);
            return false;
        }
    }

    private void handleWindowTimeout(Message message) {
        if (message == null) {
            return;
        }
        switch (message.what) {
            case 1:
                returnToApp();
                break;
            default:
                break;
        }
    }

    private void connectAccessibilityService() {
        ImLog.logDebug("PermissionController", "--- 輔助服務開啟 ----");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AccessibilityGuideHelper.getInstance(activityRef.get()).startFix(PermissionAutoFixController.this);
            }
        }, 600);
    }

    final class TimeoutTask extends TimerTask implements Handler.Callback {

        private Handler handler;
        private long timeoutMillis = 2 * 60 * 1000;
        private long intervalMillis = 1 * 1000;
        private Timer timer;
        private int checkCount;

        TimeoutTask() {
            handler = new Handler(this);
            timer = new Timer();
        }

        void stopTimers() {
            if (timer != null) {
                timer.cancel();
            }
            if (handler != null) {
                handler.removeMessages(0);
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            stopTimers();
            release();
            return false;
        }

        void start() {
            if (activityRef.get() == null) {
                return;
            }
            if (timer != null) {
                timer.schedule(this, intervalMillis, intervalMillis);
            }
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, timeoutMillis);
            }
        }

        @Override
        public void run() {

            checkCount++;

            if (activityRef.get() != null && PermissionChecker2.isAccessibilityServiceEnabled(activityRef.get())) {

                ToastUtil.showCenteredToast();

                if (ProgressOverlay.getInstance().getFragment() != null) {
                    ProgressOverlay.getInstance().getFragment().hide();
                }

                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (AccessibilityServiceHolder.getInstance().getService() != null) {
                    AccessibilityServiceHolder.getInstance().getService().performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                }

                try {
                    Thread.sleep(600);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (AccessibilityServiceHolder.getInstance().getService() != null) {
                    AccessibilityServiceHolder.getInstance().getService().performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                }

                if (RomUtils.isVivo()) {
                    if (RomUtils.isMeizuAndroid8() || RomUtils.isAndroid10Brand()) {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (AccessibilityServiceHolder.getInstance().getService() != null) {
                            AccessibilityServiceHolder.getInstance().getService().performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                        }
                    }
                }

                connectAccessibilityService();

                stopTimers();
                return;
            }
            if (checkCount < 60) {
                ProgressOverlay.getInstance().updateFragmentVisibility(false);
            }

            ImLog.logDebug("PermissionController", "--- 正在等待輔助服務開啟 ----");
        }
    }

    @Override
    public void onRequestPermission() {
        requestPermission();
    }

    @Override
    public void onItemFinished(final PermissionItem permissionItem, final boolean ok, final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifySinglePermission(permissionItem, ok, code);
            }
        });
    }

    @Override
    public void onAccessibilityEvent(AccessibilityService service, AccessibilityEvent event) {

        AccessibilityService accessibilityService = AccessibilityServiceHolder.getInstance().getService();
        if (accessibilityService == null) {
            return;
        }

        AccessibilityNodeInfo nodeInfo = accessibilityService.getRootInActiveWindow();
        if (nodeInfo == null) {
            return;
        }

        CharSequence pkgName = nodeInfo.getPackageName();
        if (pkgName == null) {
            return;
        }

        if (!monitoring) {
            return;
        }

        RomPermissionManager manager = RomPermissionManager.getInstance();
        Context context = manager.getAppContext();
        if (context == null) {
            return;
        }

        if (context.getPackageName().equals(pkgName)) {
            handler.removeMessages(1);
            return;
        }

        if (event == null) {
            return;
        }

        if (lastWindowId != event.getWindowId()) {
            lastWindowId = event.getWindowId();

            if (!RomPermissionManager.isInitialized()) {
                accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            }

            //將 已有的消息清理掉
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    private int lastWindowId;

    @Override
    public void onActionExecute(final int action) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (guideController != null) {
                    guideController.onActionExecute(action);
                }
                if (permissionListener != null) {
                    permissionListener.onActionExecute(action);
                }
                ImLog.logDebug(logTag, "-------onActionExecute------" + action);
            }
        });
    }

    @Override
    public void onItemStart(final PermissionItem permissionItem) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (permissionListener != null) {
                    permissionListener.onItemStart(permissionItem);
                }
                if (guideController != null) {
                    guideController.onItemStart(permissionItem);
                }
                if (permissionItem == null) {
                    return;
                }
                ImLog.logDebug(logTag, "-------onSinglePermissionFixStart------" + permissionItem.getName());
            }
        });
    }

    @Override
    public void setCallback(GuideCallbacks.GuideListener callback) {
        this.fixListener = callback;
    }

    @Override
    public void onAllFinished(final boolean ok) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (guideController != null) {
                    guideController.onAllFinished(ok);
                }
                if (permissionListener != null) {
                    permissionListener.onAllFinished(ok);
                }
                ImLog.logDebug(logTag, "-------onFixFinished------" + ok);

                AccessibilityService service = AccessibilityServiceHolder.getInstance().getService();
                AccessibilityServiceHolder.getInstance().registerListener(PermissionAutoFixController.this);

                if (service != null && !RomPermissionManager.isInitialized()) {
                    service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                }

                handler.sendEmptyMessageDelayed(1, 5000);
            }
        });
    }

    @Override
    public void finish() {
        if (timeoutTask != null) {
            timeoutTask.stopTimers();
        }

        if (activityRef.get() == null) {
            return;
        }

        monitoring = false;
        AccessibilityServiceHolder.getInstance().unregisterListener(this);
        GuideWindowManager.getInstance(activityRef.get()).stop();

        if (guideController != null) {
            guideController.dismiss();
        }
        guideController = null;

        handler.removeMessages(1);
    }

    @Override
    public void onClose(boolean ok) {
        notifyFinish(3);
        finish();
    }

    @Override
    public void onItemChanged(PermissionStep previous, int index) {

    }

    @Override
    public void onStart() {
        requestPermission();
    }

    @Override
    public void onRecord(PermissionRecord record, int permErrorCode) {
        ImLog.logDebug(logTag, "-------onRecord------" + permErrorCode);
    }

    @Override
    public void onComplete(boolean needContinue) {
        if (needContinue) {
            requestPermission();
        } else {
            onClose(false);
        }
    }

    public void cancelTimeout() {
        if (timeoutTask != null) {
            timeoutTask.stopTimers();
        }
    }

    @Override
    public void attach(Activity activity) {
        if (activity == null) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        startGuide(activity);
        if (guideController == null) {
            guideController = new SemiAutomaticGuideController(activity);
        }
        timeoutTask = new TimeoutTask();
    }

    @Override
    public void release() {
        if (activityRef.get() == null) {
            return;
        }
        GuideWindowManager.getInstance(activityRef.get()).sendAction(activityRef.get(), (byte) 0);
        finish();
    }

    @Override
    public void requestPermission() {
        if (activityRef.get() == null) {
            return;
        }
        boolean b = PermissionHelper.isOverlayShown(activityRef.get(), AccessibilityGuideHelper.getInstance(activityRef.get()).getPermissionType());
        if (b) {
            startOrOpenSettings();
            monitoring = true;
        } else {
            notifyFinish(1);
            finish();
        }
    }
}
