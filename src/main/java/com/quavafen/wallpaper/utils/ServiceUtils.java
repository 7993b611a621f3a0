package com.quavafen.wallpaper.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;

public final class ServiceUtils {

    /**
     * 判断服务是否开启
     */
    public static Boolean isServiceRunning(Context context, String ServiceName) {
        if (TextUtils.isEmpty(ServiceName)) {
            return false;
        }
        ActivityManager myManager = (ActivityManager) context.getSystemService(StringCipher.decrypt("5nM3hqQYNXHNvnXMyGYtEA=="));
        ArrayList<ActivityManager.RunningServiceInfo> runningService =
                (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(1000);
        for (int i = 0; i < runningService.size(); i++) {
            if (ServiceName.equals(runningService.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAccessibilityServiceEnabled(Context context, Class<?> service) {
        if (context == null) {
            return false;
        }
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    StringCipher.decrypt("IJJLxOVsaa7Q4LI8gW5CS1POgwhsw6g4bwB8OWaFP1o=")
            );
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        String packageName = context.getPackageName();
        String className = service.getName();
        String accessibilityService = packageName + StringCipher.decrypt("Y4XXQEmuaUQbX7enNPHReQ==") + className;

        if (accessibilityEnabled == 1) {
            TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
            String settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    StringCipher.decrypt("GI1kRv+mA52JAHglQy+fGkpZu2A/N93We3LnZ0zVIBM="));

            if (settingValue != null) {
                splitter.setString(settingValue);

                while (splitter.hasNext()) {
                    String componentName = splitter.next();
                    if (componentName.equalsIgnoreCase(accessibilityService)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
