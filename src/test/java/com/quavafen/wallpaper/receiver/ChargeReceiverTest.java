package com.quavafen.wallpaper.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.obraren.step_obraren.StringCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ServiceLocator;

/** CommonApp registers ChargeReceiver; a battery broadcast updates the charge state and the notifier. */
@RunWith(RobolectricTestRunner.class)
public class ChargeReceiverTest {

    // 与 ChargeReceiver 相同的 StringCipher 调用
    private static final String BATTERY_CHANGED = StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVC6jOaFncFFov0mW3lR7eRG6kkcEMBSQhHmKAEs1Q6AX");

    private static Intent battery(int plugged, int status, int level) {
        return new Intent(BATTERY_CHANGED)
                .putExtra(StringCipher.decrypt("lLaSB9qhTChPyVkad316Uw=="), plugged)
                .putExtra(StringCipher.decrypt("eclhBSBth6an2ZcDcQrynA=="), status)
                .putExtra(StringCipher.decrypt("GN2wsP79DxtUwccp7dS87g=="), level)
                .putExtra(StringCipher.decrypt("NU7RfSRuK8mewhffJNFCnQ=="), 100);
    }

    private static void awaitShown(List<String> shown, int count) throws InterruptedException {
        // ChargeReceiver 在后台延迟 500 ms 处理
        for (int i = 0; i < 60 && shown.size() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void batteryBroadcastUpdatesChargingAndNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 静态注册状态可能来自同一 JVM 中此前的 Application
        ChargeReceiver.unregister(app);
        ChargeReceiver.register(app);
        List<String> shown = new CopyOnWriteArrayList<>();
        ServiceLocator.getInstance().setNotifier((context, percent, charging) -> shown.add(percent + "/" + charging));

        app.sendBroadcast(battery(BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING, 56));
        ShadowLooper.idleMainLooper();
        awaitShown(shown, 1);
        assertEquals("56/true", shown.get(0));
        assertTrue(ChargeReceiver.charging);

        // 拔掉电源且不在充电: 非充电
        app.sendBroadcast(battery(0, BatteryManager.BATTERY_STATUS_DISCHARGING, 55));
        ShadowLooper.idleMainLooper();
        awaitShown(shown, 2);
        assertEquals("55/false", shown.get(1));
        assertFalse(ChargeReceiver.charging);
    }
}
