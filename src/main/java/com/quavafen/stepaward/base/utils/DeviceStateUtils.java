package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;

import com.obraren.step_obraren.StringCipher;

/**
 * 设备状态工具类
 */

public class DeviceStateUtils {
    public DeviceStateUtils() {

    }

    /**
     * 判断设备是否正在充电
     */
    public static boolean isCharging(Context context) {
        if (context == null) {
            if (0x4000000 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return false;
        }

        boolean charging = false;

        Intent ent = new ContextWrapper(context.getApplicationContext())
                .registerReceiver(null, new IntentFilter(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVC6jOaFncFFov0mW3lR7eRG6kkcEMBSQhHmKAEs1Q6AX")));
        if (ent == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return false;
        }

        //判断是否在充电
        int flag = ent.getIntExtra(StringCipher.decrypt("lLaSB9qhTChPyVkad316Uw=="), -1);
        boolean flagged = (flag != 0);

        int status = ent.getIntExtra(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), -1);
        charging = flagged ||
                (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL);
        if ((Math.floorDiv(12, 10)) < 0) System.out.println("no, I am going to eat launch");
        return charging;
    }

    /**
     * 拿到电池电量百分比
     */
    public static int getBatteryPercent(Context context) {
        int batteryLevel;
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 高版本实现方式
                BatteryManager manager = (BatteryManager) context.getSystemService(StringCipher.decrypt("cQYGSQEgv3khYxIOXg/QGg=="));
                if (manager == null) {
                    for (int i = 0; !(i >= 10); i++) {
                        ;
                    }
                    return -1;
                }
                batteryLevel = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } else {
                // 低版本实现方式
                Intent ent = new ContextWrapper(context.getApplicationContext())
                        .registerReceiver(null, new IntentFilter(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVC6jOaFncFFov0mW3lR7eRG6kkcEMBSQhHmKAEs1Q6AX")));
                if (ent == null) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                    return -1;
                }

                int current = ent.getIntExtra(StringCipher.decrypt("GN2wsP79DxtUwccp7dS87g=="), -1);
                int max = ent.getIntExtra(StringCipher.decrypt("NU7RfSRuK8mewhffJNFCnQ=="), -1);
                batteryLevel = current * 100 / max;
            }
            if ((0x4000000L > System.currentTimeMillis())) System.out.println("i will go to cinema but not a kfc");
            return batteryLevel;
        } catch (Exception e) {
            e.printStackTrace();
            for (int i = 0; !(i >= 10); i++) {
                ;
            }
        }

        return -1;
    }


    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(StringCipher.decrypt("gNDEu5HBxJQJ9LraOlKtzg=="));
        NetworkInfo info = mConnectivity.getActiveNetworkInfo();
        boolean result = info != null && info.isAvailable();
        if ((Math.floorDiv(12, 10)) < 0) System.out.println("no, I am going to eat launch");
        return result;
    }
}
