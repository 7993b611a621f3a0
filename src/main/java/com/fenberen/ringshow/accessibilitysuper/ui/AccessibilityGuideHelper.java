/*
 * Keeps one process-wide helper around a single guide session (a GuideCallbacks) and answers
 * questions about it: ROM label, matched permission items, names by id, internal setting value and
 * permission type. When no session or match info is attached, these fall back to an empty string,
 * null or 0. attachSession swaps the session and carries over the previous listener. release
 * clears both session and context, after which isIdle is true. startFix runs a PermissionFixer
 * over the matched items.
 */
package com.fenberen.ringshow.accessibilitysuper.ui;

import android.content.Context;

import com.fenberen.ringshow.accessibilitysuper.model.AccessibilityInternalSetting;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixManager;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixer;
import com.test.rommatch.R;
import com.test.rommatch.util.RomPermissionManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.GuideCallbacks;
import unnamed.ImLog;
import unnamed.PermissionItem;
import unnamed.PermissionManager;
import unnamed.RomMatchInfo;

public class AccessibilityGuideHelper {
    private static AccessibilityGuideHelper instance;
    private ArrayList items;
    private GuideCallbacks session;
    private int status;
    private Context context;

    /**
     * Prefers the application context so the long-lived singleton does not keep the caller's
     * context. It falls back to the given context, and to RomPermissionManager's app context when
     * null is passed. Status starts at 1.
     */
    private AccessibilityGuideHelper(Context context) {
        this.items = null;
        this.session = null;
        this.context = null;
        this.status = 1;
        this.items = new ArrayList();
        if (context != null) {
            if (context.getApplicationContext() != null) {
                this.context = context.getApplicationContext();
            } else {
                this.context = context;
            }
        } else {
            this.context = RomPermissionManager.getInstance().getAppContext();
        }
    }

    public static synchronized AccessibilityGuideHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AccessibilityGuideHelper(context);
        }
        // After release() the context is null, so the next getInstance refills it. Here the
        // argument is stored as given, not converted to its application context.
        if (instance.getContext() == null) {
            if (context != null) {
                instance.setContext(context);
            } else {
                instance.setContext(RomPermissionManager.getInstance().getAppContext());
            }
        }
        return instance;
    }

    /**
     * The finish code reaches the listener only when both a session and its listener exist. The
     * stack trace is printed on every call either way.
     */
    public void onFinish(int i) {
        if (this.session != null) {
            GuideCallbacks.GuideListener listener = this.session.getListener();
            if (listener != null) {
                listener.onFinish(i);
                ImLog.logDebug("OneKeyPermissionController", "------ onFinish ---------" + this.session.getListener());
            }

        }
        new Throwable().printStackTrace();
    }

    public void setProgressListener(PermissionFixManager.ProgressListener progressListener) {
        try {
            // The shared listener is installed before the session check, so it takes effect even
            // with no session. Any exception while applying the setting is caught and only
            // printed.
            PermissionFixManager.currentListener.set(progressListener);
            if (session == null) {
                return;
            }
            PermissionManager.getInstance(context.getApplicationContext()).applySetting(session.getMatchInfo().getInternalSetting());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Returns true if any matched item is not in state 3. */
    public boolean hasPendingPermission() {
        // Requires an attached session with match info, because neither is checked here.
        Iterator iterator = this.session.getMatchInfo().matchedItems.iterator();
        while (iterator.hasNext()) {
            // Returns true at the first item whose checked state differs from 3. An empty list
            // gives false.
            if (3 != PermissionChecker2.checkPermissionState(this.context, ((PermissionItem) iterator.next()).getType(), 3)) {
                return true;
            }

        }
        return false;
    }

    public Context getContext() {
        return this.context;
    }

    public String getSessionTitle() {
        if (this.session == null || this.session.getMatchInfo() == null) {
            return "";
        }
        return this.session.getMatchInfo().getRomLabel();
    }

    public List getPermissionItems() {
        if (this.session == null || this.session.getMatchInfo() == null) {
            return null;
        }
        return this.session.getMatchInfo().matchedItems;
    }

    public void release() {
        if (this.session != null) {
            this.session.release();
        }
        this.session = null;
        this.context = null;
    }

    public boolean isIdle() {
        return this.session == null;
    }

    public String getPermissionName(int i) {
        if (this.session == null || this.session.getMatchInfo() == null) {
            return "";
        }
        return this.session.getMatchInfo().getValueById(i);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void attachSession(GuideCallbacks session) {
        // The old listener moves over only when the old session has one and the new session lacks
        // one. Passing null simply detaches the session.
        if (this.session != null && this.session.getListener() != null && session != null && session.getListener() == null) {
            session.setListener(this.session.getListener());
        }
        this.session = session;
    }

    public int getSettingValue() {
        if (this.session == null) {
            return 0;
        }
        RomMatchInfo matchInfo = this.session.getMatchInfo();
        if (matchInfo == null) {
            return 0;
        }
        AccessibilityInternalSetting setting = matchInfo.getInternalSetting();
        if (setting == null) {
            return 0;
        }
        return setting.getValue();
    }

    private PermissionFixer fixer;

    /** 按本会话匹配到的权限项开始自动修复 */
    public void startFix(PermissionFixer.PermissionListener listener) {
        // Stopping first keeps at most one fixer alive. With no session, the fixer gets an empty
        // list instead of null.
        stopFix();
        List items = getPermissionItems();
        fixer = new PermissionFixer(context, items != null ? items : new ArrayList(), listener);
        fixer.start();
    }

    public void stopFix() {
        if (fixer != null) {
            fixer.stop();
            fixer = null;
        }
    }

    /** 本会话的修复类型 */
    public int getPermissionType() {
        if (this.session == null) {
            return 0;
        }
        // Assumes getOption() is non-null for an attached session.
        return this.session.getOption().getPermissionType();
    }

    /** 无障碍服务在系统设置中的名称 */
    public String getAccessibilityGuideText() {
        // Needs a context, which is null after release() until getInstance sets it again.
        return this.context.getString(R.string.accessibility_name);
    }

    public String getPermissionTip(int permissionType) {
        return getPermissionName(permissionType);
    }
}
