/*
 * Reads and writes the system screen brightness and its automatic mode through Settings.System. It
 * also asks the user for the write-settings permission that those writes need on Android 6.0 and
 * later. ChargeModeController checks canWriteSettings first, calls requestWriteSettings when it is
 * false, and uses setScreenBrightness once access is granted.
 */
package com.brivano.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 屏幕亮度设置工具类
 */
public class BrightnessSettings {

    // 设置自动亮度模式
    public boolean setAutoBrightnessMode(Context context, boolean enable) {
        // Returns the result of Settings.System.putInt, which is true when the value was stored.
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, enable ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    // 申请修改系统设置 外部接口
    public void requestWriteSettings(final Activity activity) {

        // Does nothing below Android 6.0 or when access is already granted. Otherwise it shows a
        // dialog that back presses and outside taps cannot close, so the user must choose a
        // button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
            builder.setTitle("请开启修改屏幕亮度权限");
            builder.setMessage("请点击允许开启");
            builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(activity, "您已拒绝修系统Setting的屏幕亮度权限", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system write-settings screen for this package; the result comes
                    // back to the activity's onActivityResult with request code 1000.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 1000);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    // 设置屏幕亮度
    public void setScreenBrightness(Context context, int brightness) {
        // Automatic mode is turned off first, because while it is on the system adjusts brightness
        // itself and would override the value written next. The value uses the setting's 0 to 255
        // scale, where 0 is the dimmest.
        setAutoBrightnessMode(context, false);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        // Notifies observers of the brightness setting so that the change is picked up.
        resolver.notifyChange(uri, null);
    }

    public boolean canWriteSettings(Context context) {
        // Before Android 6.0 the permission is granted at install, so true is returned without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context);
        }
        return true;
    }

    /** 获取当前屏幕亮度，默认125 */
    public int getScreenBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }
}
