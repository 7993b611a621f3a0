/*
 * Applies a charge mode to the device by changing screen brightness and Bluetooth, and reads the
 * battery capacity by reflection. On the first applyChargeMode call it saves the current
 * brightness, Wi‑Fi and Bluetooth state in ChargeState. Modes 0 and 3 later restore brightness and
 * Bluetooth from that saved copy. The static fields carry state across calls for the life of the
 * process.
 */
package com.brivano.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.base.utils.ToastUtils;

public class ChargeModeController {

    /**
     * canWriteSettings stays true once the permission has been seen; stateSaved makes the snapshot
     * happen only once.
     */
    private static boolean canWriteSettings, stateSaved;
    /**
     * Counts the permission requests made for sleep mode.
     */
    private static int retryCount;

    /**
     * Calls the hidden PowerProfile class by reflection. Any failure is printed and yields 0, and
     * the fraction is dropped, so 4000.7 becomes 4000.
     */
    public static int getBatteryCapacity(Context context) {
        double batteryCapacity = 0.0;
        try {
            Class<?> powerprofileObj = Class.forName("com.android.internal.os.PowerProfile");
            Object powerprofile = powerprofileObj.getConstructor(Context.class).newInstance(context);
            batteryCapacity = (double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity").invoke(powerprofile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) batteryCapacity;
    }

    public static void applyChargeMode(Context context, int mode) {
        ChargeState.getInstance().setAutoBrightness(true);
        BrightnessSettings brightnessSettings = new BrightnessSettings();
        // Without write access, only sleep mode asks for it. For example, two sleep-mode calls
        // without access each show the request and then go on, with a toast and Bluetooth off. A
        // third such call returns before touching anything.
        if (brightnessSettings.canWriteSettings(context))
            canWriteSettings = true;
        else if (mode == 2) {
            // 已申请过两次权限则不再处理
            if (retryCount >= 2)
                return;
            ++retryCount;
            brightnessSettings.requestWriteSettings((Activity) context);
        }
        if (!stateSaved) {
            // 保存当前状态
            ChargeState.getInstance().setDeviceStates(brightnessSettings.getScreenBrightness(context), NetworkUtils.getWifiEnabled(), isBluetoothOn());
            stateSaved = true;
        }
        // Mode 1 only turns Bluetooth off and leaves brightness alone. Mode 3 restores like mode
        // 0, but shows no toast, and then records mode 0 in ChargeState.
        switch (mode) {
            case 0:
                if (canWriteSettings)
                    brightnessSettings.setScreenBrightness(context, ChargeState.getInstance().getBrightness());
                else
                    ToastUtils.showToast(context, "请确认是否授予系统设置权限以修改亮度！");
                setBluetoothEnabled(ChargeState.getInstance().isBluetoothEnabled());
                break;
            case 1:
                disableBluetooth();
                break;
            case 2:
                if (canWriteSettings)
                    brightnessSettings.setScreenBrightness(context, 0);
                else
                    ToastUtils.showToast(context, "请确认是否授予系统设置权限以修改亮度！");
                disableBluetooth();
                break;
            case 3:
                if (canWriteSettings)
                    brightnessSettings.setScreenBrightness(context, ChargeState.getInstance().getBrightness());
                setBluetoothEnabled(ChargeState.getInstance().isBluetoothEnabled());
                ChargeState.getInstance().setChargeMode(0);
                break;
        }
    }

    public static void setBluetoothEnabled(boolean enabled) {
        // Uses the application context from Utils rather than the caller's context.
        BluetoothAdapter adapter = ((BluetoothManager) Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (enabled)
            adapter.enable();
        else
            adapter.disable();
    }

    private static void disableBluetooth() {
        setBluetoothEnabled(false);
    }

    public static boolean isBluetoothOn() {
        return ((BluetoothManager) Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().isEnabled();
    }

}
