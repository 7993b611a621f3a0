package com.test.rommatch.util;

import unnamed.RomUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.ConfigStrings;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RomConfigLoader;
import unnamed.RomVersion;

/**
 * Rom权限Helper类
 *
 */
public class RomPermissionHelper {

    private static final String permissionListKey = StringCipher.decrypt("/c+07nnx+RkCsPjo007A3g==");

    private static final String logTag = StringCipher.decrypt("zLlSfZm2kaLPlGj72LwN2A==");
    private static final String className = RomPermissionHelper.class.getSimpleName();

    private static ArrayList<AutoPermission> selectedPermissions = new ArrayList<>();
    private static ArrayList<AutoPermission> allPermissions = new ArrayList<>();

    private static Map<String, List<String>> romPermissionGroups = new HashMap<>();
    private static List<String> permissionNames = new ArrayList<>();

    private static boolean initialized = false;

    static {
        List<String> list = new ArrayList<>();
        list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86Reg8360SyHb8ZF6vpr/qQPKnT2yKaPc39p+6u6910n7"));
        list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86VZcOHPgmYJlIl2tr6uFvzdsEpH/ROlUY65yf7gRvNmZ"));
        romPermissionGroups.put(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86Y68O+tPptOF2snoHpSbUD7kJtRpMqiSsFH2T9et9Eia"), list);

        list = new ArrayList<>();
        list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86SJy/GX2WXb1tcpVd7GyneMDYFfhG6LtYwjrl5/q36XN"));
        list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86bsQPwMDJrLWSxniNP3sjXMP3Kdfmynwxqp6o+YN7ppY"));
        list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86WIfCmAC5Qxa6kpd1ITnB21x9u6mcpTE4meNG0CYV1y4"));
        list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86UTy7cUSh/GOemeEcA0pDEY="));
        list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86ctIW+BgQmItyqHP5YS9CsAbxWmReNGhcEae8vaVzDPL"));

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.O) {
            list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86dEA/xiz75o23o0rUd56ArVdJvg8O9LVkC+aFQNToqiq"));
            list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86RNDQKL2bnVq7yiEKAKa79uaEajIsR8PjYiEWg/sGxnI"));
        }
        romPermissionGroups.put(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86SlQHI6nt2A89ZMSl09KxXI="), list);

        list = new ArrayList<>();
        list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86S+8TxuejC4dlA71qjzjH1s="));
        list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86fJ78Du0jPFpAgMyXi1sUc62G0XWegs8m1ucjMgKOtQ0"));
        list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86TGyD/lgxbygUkama3W44rAtT6SY7A/CE4K4H9T5sg4k"));
        romPermissionGroups.put(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86fzUc1vp9d9qOYWmWF1/EmdJcKeFAQLNluECo8QUS8jz"), list);

        if (sdkVersion >= 29) {
            list = new ArrayList<>();
            list.add(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86bPpnTVaj3dmfnjqMzBozKaHMdj5gkeFv8mtygJ4rVns"));
            romPermissionGroups.put(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86ZKfzuw/JSeQ/+G27VvLeDp5GmWvdDBbpKl6zZs5okV5"), list);
        }
    }

    /**
     * 检验上下文得到的权限是否可用
     */
    public static boolean isPermissionGranted(String permission, Context context) {
        PermissionChecker.checkSelfPermission(context, permission);
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static ArrayList<AutoPermission> createDefaultPermissions() {
        ArrayList<AutoPermission> permissions = new ArrayList<>();

        AutoPermission permission = new AutoPermission(1);
        permission.setTitle(StringCipher.decrypt("REiJGSy88uZ1Xtewe5wXHpsGHrq9/2lTmu+poRwUQ8Q="));
        permission.setIconRes(R.mipmap.ic_permission_list_float);
        permissions.add(permission);

        permission = new AutoPermission(31);
        permission.setTitle(StringCipher.decrypt("pP1q16M9L7xpR/qIHZxpMJzgmWuQHUE6LV509D+WLi4="));
        permission.setIconRes(R.mipmap.ic_permission_list_audio);
        permissions.add(permission);

        if (isRestrictedModel()) {
            permission = new AutoPermission(32);
            permission.setTitle(StringCipher.decrypt("IRyokJG8Jl2JdaJXNJCDx7/vb1gNHQlAMqhtqkjBA4E="));
            permission.setIconRes(R.mipmap.ic_lockscreen);
            permissions.add(permission);
        }
        if (isBackgroundPopupSupported()) {
            permission = new AutoPermission(100);
            permission.setTitle(StringCipher.decrypt("4PPxsvA95J1mnFX2MVuOn4oH5ML07skoYZPzNdp6do4="));
            permission.setIconRes(R.mipmap.ic_permission_list_background_jump);
            permissions.add(permission);
        }
        if ((RomUtils.isOppo() && isLaunchPermissionSupported()) || !RomUtils.isOppo()) {
            permission = new AutoPermission(3);
            permission.setTitle(StringCipher.decrypt("41r0ic2HiPt5Ysh8j4sik89f8qjupscKkTjcTgdLXZQ="));
            permission.setIconRes(R.mipmap.ic_permission_list_launch);
            permissions.add(permission);
        }

        permission = new AutoPermission(2);
        permission.setTitle(StringCipher.decrypt("ikWi4jt2sS5/M9MPrCpA55G+tThz8WUYCEx1S4HBNSk="));
        permission.setIconRes(R.mipmap.ic_permission_list_notification);
        permissions.add(permission);

        return permissions;
    }

    static void startPermissionListActivity(Activity context, int requestCode, boolean isAll) {
        Intent intent = new Intent(context, PermissionListActivity.class);
        intent.putParcelableArrayListExtra(permissionListKey, allPermissions);
        intent.putExtra(ConfigStrings.firstValue, isAll);
        intent.putExtra(StringCipher.decrypt("PvNzCzhNZzYuS6AAUkNg9A=="), true);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 是否需要检测的权限
     */
    public static boolean isPermissionRestricted(int permissionId) {
        if (RomUtils.isOppo()) {
            if (RomVersion.isNewVersion()) {
                return false;
            }
            if (Build.VERSION.SDK_INT <= 23) {
                return permissionId == 3 || permissionId == 32
                        || permissionId == 100 || permissionId == 1;
            }
        }
        return false;
    }

    /**
     * 是否需要设置权限才行的机型
     */
    public static boolean isRestrictedModel() {
        boolean result = RomUtils.isOppo();

        if (result) {
            String model = Build.MODEL;
            if (null == model) {
                return true;
            }

            if (model.equals(StringCipher.decrypt("sKLhq0SLZISqUQBtope8+Q=="))
                    || model.equals(StringCipher.decrypt("94H/sq7c2kalKUwIDjl89w=="))
                    || model.equals(StringCipher.decrypt("nk3HgIkNZMFGWRXtv8A3rQ=="))
                    || model.equals(StringCipher.decrypt("WuiW/b2whgnraFHigorfVw=="))
                    || model.equals(StringCipher.decrypt("mRV1XhA/bdWMLRhX2YakMg=="))
                    || model.equals(StringCipher.decrypt("AOdDH2LCIkv7tTibpSQXQQ=="))
                    || model.equals(StringCipher.decrypt("bTCzUJ5VvrrQm0rW0t4HQg=="))
                    || model.equals(StringCipher.decrypt("cF6mRVs5F7VYWT7CXa0Lag=="))
                    || model.equals(StringCipher.decrypt("a/WglS/9jBhdxJSwkPZ1kA=="))
                    || model.equals(StringCipher.decrypt("EUh9cneJLdyqIYYXDex7Eg=="))
                    || model.equals(StringCipher.decrypt("qGUwA2UYYViXHgd8ptNnEg=="))
                    || model.equals(StringCipher.decrypt("qqXZr+kvuXovTyZxKtgfzA=="))
                    || model.equals(StringCipher.decrypt("L23xPQDi2ug9hUGfothEwg=="))
                    || model.equals(StringCipher.decrypt("MXChBb9wAa7LijS75enHgw=="))
                    || model.equals(StringCipher.decrypt("G84fW715PJoe9656FoUV0Q=="))) {
                result = false;
            } else {
                result = true;
            }
        } else if (RomUtils.isVivo()) {
            result = true;
        }
        return result;
    }

    /**
     * 判断所有权限是否勾选
     */
    public static boolean isAllPermissionsGranted() {
        Map<Integer, Boolean> states = getPermissionStates(RomPermissionManager.getInstance().getAppContext());
        for (Map.Entry<Integer, Boolean> entry : states.entrySet()) {
            if (!entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    static void launchSelectedPermissionList(Activity context, boolean finish, int requestCode) {
        Intent intent = new Intent(context, PermissionListActivity.class);
        intent.putParcelableArrayListExtra(permissionListKey, selectedPermissions);
        intent.putExtra(ConfigStrings.firstValue, finish);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 获取配置的权限列表
     */
    public static ArrayList<AutoPermission> getAvailablePermissions() {
        ArrayList<AutoPermission> permissions = new ArrayList<>();
        Map<Integer, AutoPermission> map = RomPermissionManager.getInstance().getPermissionMap();

        if (map.containsKey(1)) {
            permissions.add(map.get(1));
        }
        if (map.containsKey(31)) {
            permissions.add(map.get(31));
        }
        if (isRestrictedModel()) {
            if (map.containsKey(32)) {
                permissions.add(map.get(32));
            }
        }
        if (isBackgroundPopupSupported()) {
            if (map.containsKey(100)) {
                permissions.add(map.get(100));
            }
        }
        if (isLaunchPermissionSupported()) {
            if (map.containsKey(3)) {
                permissions.add(map.get(3));
            }
        }
        if (RomPermissionHelper.isNotificationSupported()) {
            if (map.containsKey(2)) {
                permissions.add(map.get(2));
            }
        }

        return permissions;
    }

    /**
     * 获取所有权限列表
     */
    public static ArrayList<AutoPermission> getAllPermissions() {
        return allPermissions;
    }

    /**
     * 获取已勾选权限列表
     */
    public static ArrayList<AutoPermission> getSelectedPermissions() {
        return selectedPermissions;
    }

    /**
     * 刷新权限状态
     */
    public static void refreshPermissions(final Context context) {

        RomConfigLoader.load(context, config -> {
            Map<String, List<Integer>> result = config.getPermissionConfig(new HashMap<>());
            if (result.isEmpty()) {
                if (RomPermissionManager.getInstance().isCompleted()) {
                    selectedPermissions = getAvailablePermissions();
                } else {
                    selectedPermissions = createDefaultPermissions();
                }
                allPermissions = createDefaultPermissions();
            } else {
                selectedPermissions.clear();
                allPermissions.clear();
                // 配置的list

                StringBuilder sbList = new StringBuilder();

                Map<Integer, AutoPermission> map = RomPermissionManager.getInstance().getPermissionMap();

                if (RomPermissionManager.getInstance().isCompleted()) {
                    List<Integer> list = result.get(StringCipher.decrypt("8oK2q71ultIy35V/gU5mTg=="));

                    for (Integer permission : list) {
                        if (map.containsKey(permission)) {
                            AutoPermission ap = map.get(permission);
                            sbList.append(ap.getTitle()).append(" ");
                            selectedPermissions.add(ap);
                        }
                    }
                    String selectedText = StringCipher.decrypt("01wi1lm0+5pqi3zwkM0kbh4EFxiQ+/oyRBKOI/CDhDo=") + sbList.toString();
                }

                List<Integer> list = result.get(StringCipher.decrypt("7wM0ZaXCxoVd5n+MmFjsEQ=="));
                StringBuilder sb = new StringBuilder();
                for (Integer permission : list) {
                    if (map.containsKey(permission)) {
                        AutoPermission ap = map.get(permission);
                        allPermissions.add(ap);
                        if (!RomPermissionManager.getInstance().isCompleted()) {
                            selectedPermissions.add(ap);
                        }
                        sb.append(ap.getTitle()).append(" ");
                    }
                }
                String allText = StringCipher.decrypt("yYi9EaQAp1Conrpbel6JvI60KThWzq5ZwEnfbCCxW7w=") + sb.toString();
            }

            RomPermissionManager.getInstance().init(context, allPermissions);

            initialized = true;
        });

    }

    public static AutoPermission createPermission(int id) {
        AutoPermission permission = new AutoPermission(id);
        switch (id) {
            case 1:
                permission.setTitle(StringCipher.decrypt("REiJGSy88uZ1Xtewe5wXHpsGHrq9/2lTmu+poRwUQ8Q="));
                permission.setIconRes(R.mipmap.ic_permission_list_float);
                break;
            case 31:
                permission.setTitle(StringCipher.decrypt("pP1q16M9L7xpR/qIHZxpMJzgmWuQHUE6LV509D+WLi4="));
                permission.setIconRes(R.mipmap.ic_permission_list_audio);
                break;
            case 3:
                permission.setTitle(StringCipher.decrypt("41r0ic2HiPt5Ysh8j4sik89f8qjupscKkTjcTgdLXZQ="));
                permission.setIconRes(R.mipmap.ic_permission_list_launch);
                break;
            case 2:
                permission.setTitle(StringCipher.decrypt("ikWi4jt2sS5/M9MPrCpA55G+tThz8WUYCEx1S4HBNSk="));
                permission.setIconRes(R.mipmap.ic_permission_list_notification);
                break;
            case 32:
                permission.setTitle(StringCipher.decrypt("IRyokJG8Jl2JdaJXNJCDx7/vb1gNHQlAMqhtqkjBA4E="));
                permission.setIconRes(R.mipmap.ic_lockscreen);
                break;
            case 100:
                permission.setTitle(StringCipher.decrypt("4PPxsvA95J1mnFX2MVuOn4oH5ML07skoYZPzNdp6do4="));
                permission.setIconRes(R.mipmap.ic_permission_list_background_jump);
                break;
            default:
                break;
        }
        return permission;
    }

    public static boolean isBackgroundPopupSupported() {
        if (RomUtils.isVivo()) {
            return true;
        } else if (RomUtils.isOppo()) {
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
        }
        return false;
    }

    public static boolean isNotificationSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || RomUtils.isMiui();
    }

    public static boolean isLaunchPermissionSupported() {
        if (RomUtils.isOppo()) {
            String model = Build.MODEL;
            if (null == model) {
                return true;
            }
            return !model.equals(StringCipher.decrypt("7oCZjM1hUzfzFCG/ThNeIQ=="));
        } else if (RomUtils.isMiui()) {
            return true;
        }
        return false;
    }


    public static Map<Integer, Boolean> getPermissionStates(Context context) {
        Map<Integer, Boolean> result = new HashMap<>();
        for (AutoPermission permission : selectedPermissions) {
            result.put(permission.getPermissionId(), PermissionChecker2.checkPermissionState(context, permission.getPermissionId(), 2) == 3 ? true : false);
        }
        return result;
    }
}
