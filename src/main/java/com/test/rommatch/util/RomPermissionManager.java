package com.test.rommatch.util;

import unnamed.RomUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;

import com.fenberen.ringshow.accessibilitysuper.cmshow.PermissionFixController;
import com.fenberen.ringshow.accessibilitysuper.ui.AccessibilityDialog;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.EmptyEntity;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppInfo;
import unnamed.GuideCallbacks;
import unnamed.PermissionGroup;
import unnamed.PermissionItem;

public class RomPermissionManager {
    public static ArrayMap settingActions;
    private static volatile boolean initialized;
    private static Context appContext;
    private static String romName = "";
    private static String packageName = "";
    public static boolean guideShown;
    private static RomPermissionManager instance;
    public static ArrayList<AutoPermission> permissions;
    public static final HashMap<Integer, AutoPermission> permissionMap = new LinkedHashMap<>();
    public static int launchCount;
    public static int selectedCount;
    private String source;
    private PermissionFixController guide;
    private PermissionGroup permissionGroups;
    // Never assigned in this class; the accessors below fail once it is set.
    private EmptyEntity config;
    private boolean enabled = true;

    public static int claimLaunchToken() {
        if (launchCount != 0) {
            return 100;
        }
        launchCount++;
        return 10;
    }

    public static String getSettingAction(int code) {
        return (String) settingActions.get(code);
    }

    public static String getRomName() { return romName; }
    public static String getPackageName2() { return packageName; }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static RomPermissionManager getInstance() {
        if (instance == null) {
            instance = new RomPermissionManager();
        }
        return instance;
    }

    static {
        settingActions = new ArrayMap();
        settingActions.put(1,
                StringCipher.decrypt(RomUtils.isMiui() ?
                        "ufq8HwqRKlV7FyglRk4BkZGxPXch/v/qCL5KZLyfIkYVtqNILI9kbt6Fw8bcut+d" :
                        "Cc4YJDLzTfRPH0XjHQVqMQ=="));
        settingActions.put(3, StringCipher.decrypt("LGjyyYtoWZzAjZdGYudjVw=="));
        settingActions.put(2, StringCipher.decrypt("4dgrvpJaZQjEyaiXeEwpQA=="));
        settingActions.put(31, StringCipher.decrypt("JPj7WpLbh3byqQWUluIUA/Pxonfwv2npOgzC6ULJEos="));
        settingActions.put(32, StringCipher.decrypt("WJ48SGo3LW4IWsv4vn8uug=="));
        settingActions.put(100, StringCipher.decrypt("xbAgeIUZ61Jr1eHm0sl1V6QVoGaBfLxliTTUE5GNnoc="));
        settingActions.put(-1, StringCipher.decrypt("hhqJTV/1p1imea2NaIg6fg=="));
        initialized = true;
        guideShown = false;
    }

    private void openSettings(Activity activity, int code, boolean needPopupHint, boolean sys) {
        if (sys) {
            RomPermissionHelper.startPermissionListActivity(activity, code, needPopupHint);
        } else {
            RomPermissionHelper.launchSelectedPermissionList(activity, needPopupHint, code);
        }
    }

    public static synchronized void setInitialized(boolean value) {
        initialized = value;
    }

    public String getDescription() {
        if (config != null) {
            throw null;
        }
        return "";
    }

    public boolean isEnabled() {
        return enabled;
    }


    public int getCode() {
        if (config != null) {
            throw null;
        }
        return 0;
    }

    public void dismissGuide() {
        if (guide != null) {
            guide.cancelTimeout();
        }
    }

    public RomPermissionManager init(Context context, ArrayList<AutoPermission> permissionList) {
        if (appContext == null) {
            appContext = context;
        }
        if (appContext != null) {
            romName = AppInfo.getAppName(appContext.getApplicationContext(),
                    appContext.getApplicationContext().getPackageName());
            packageName = appContext.getApplicationContext().getPackageName();
            permissionMap.clear();
            permissions = permissionList;
            for (int i = 0; i < permissionList.size(); i++) {
                permissionMap.put(permissionList.get(i).getPermissionId(), permissionList.get(i));
            }
        }
        return this;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getTitle() {
        if (config != null) {
            throw null;
        }
        return "";
    }

    public Map<Integer, AutoPermission> getPermissionMap() {
        if (config != null) {
            throw null;
        }
        return permissionMap;
    }

    public boolean isSupported() {
        if (config != null) {
            throw null;
        }
        return true;
    }

    public Intent buildSettingsIntent() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(StringCipher.decrypt("kekQxllvJYBWcHkayE35fZhmjnln6CWL3Tg1Pje54KvNppdLUrXZyArCxCJ2GMKI"));
            intent.setData(Uri.fromParts(StringCipher.decrypt("mRBSVDTy2WWZENOaZJjWxQ=="), packageName, null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVOnItblThM7vJwC0iKnLGt8="));
            intent.setClassName(StringCipher.decrypt("dUU+fhT1yxDK6McJEx1D6GJo5aLUBkh1/aBrt+vIWi0="),
                    StringCipher.decrypt("dUU+fhT1yxDK6McJEx1D6GJ0cdb0KpNZ0Mz/uf1x1S/f+0s7Brpwb7FdEl3dyZVV"));
            intent.putExtra(StringCipher.decrypt("dUU+fhT1yxDK6McJEx1D6M6MBGT3rDGSyB78NDsuVgPWNnsD0rN9Agwbl6ukit7x"), packageName);
        }
        return intent;
    }

    public void setPermissionGroups(PermissionGroup permissionGroup) {
        this.permissionGroups = permissionGroup;
    }

    public String getSummary() {
        if (config != null) {
            throw null;
        }
        return "";
    }

    public Intent findIntentByCode(int i) {
        if (permissionGroups != null && permissionGroups.getItems() != null) {
            for (PermissionItem permissionItem : permissionGroups.getItems()) {
                if (permissionItem.getCode() == i) {
                    return permissionItem.getAction().getIntent();
                }
            }
        }
        return null;
    }

    public void openPermissionPage(Activity activity, int code, boolean needPopupHint) {
        boolean sys = !RomUtils.isOppo();
        openSettings(activity, code, needPopupHint, sys);
    }

    public void startGuide(Activity activity, AccessibilityDialog accessibilityDialog, GuideCallbacks.GuideListener guideListener) {
        if (appContext != null) {
            guide = new PermissionFixController(40, 0);
            guide.setListener(guideListener);
            guide.start(activity, accessibilityDialog);
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isCompleted() {
        if (config != null) {
            throw null;
        }
        return false;
    }

    public String getSource() {
        return source;
    }
}
