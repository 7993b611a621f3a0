package com.brivano.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivano.utils.ChargeState;
import com.youbale.chargelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ChargeModuleApi;
import unnamed.ChargeModuleService;

/** The charge module's review page picks a charge mode; the mode applies brightness and Bluetooth, mode 3 restores. */
@RunWith(RobolectricTestRunner.class)
public class ChargeModeTest {

    @Test
    public void chargeModeAppliesAndRestoresItsSettings() throws Exception {
        // 已授予修改系统设置的权限
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 150);
        boolean btBefore = bluetooth(activity);
        ChargeModuleApi module = new ChargeModuleService();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, module.getReviewFragment()).commitNow();

        activity.findViewById(R.id.tv_charge_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sleep_mode).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertFalse(bluetooth(activity));
        assertEquals(2, ChargeState.getInstance().getChargeMode());
        assertEquals("睡眠充电", ((TextView) activity.findViewById(R.id.tv_charge_value)).getText().toString());

        // 模式 3: 恢复保存的亮度与蓝牙, 模式回到标准
        module.openChargePage(activity, 3);
        assertEquals(150, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(btBefore, bluetooth(activity));
        assertEquals(0, ChargeState.getInstance().getChargeMode());
    }

    private static boolean bluetooth(Context context) {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().isEnabled();
    }
}
