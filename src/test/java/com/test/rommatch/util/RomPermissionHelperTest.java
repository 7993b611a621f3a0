package com.test.rommatch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.dialog.PermissionAccessDialog;
import com.test.rommatch.dialog.PermissionRetainDialog;
import com.test.rommatch.entity.AutoPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RomPermissionHelperTest {

    private static List<Integer> ids(List<AutoPermission> list) {
        List<Integer> ids = new ArrayList<>();
        for (AutoPermission p : list) {
            ids.add(p.getPermissionId());
        }
        return ids;
    }

    @Test
    public void refreshGivesConfiguredListAndStates() {
        Application app = RuntimeEnvironment.getApplication();
        RomPermissionHelper.refreshPermissions(app);

        // no vendor config (assets/permission_config.json): the default list, which fills the map
        assertEquals(List.of(1, 31, 3, 2), ids(RomPermissionHelper.getAllPermissions()));
        assertEquals(List.of(1, 31, 3, 2), ids(RomPermissionHelper.getSelectedPermissions()));
        assertEquals(4, RomPermissionManager.getInstance().getPermissionMap().size());

        ShadowSettings.setCanDrawOverlays(false);
        Map<Integer, Boolean> states = RomPermissionHelper.getPermissionStates(app);
        assertFalse(states.get(1));
        assertFalse(RomPermissionHelper.isAllPermissionsGranted());
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(RomPermissionHelper.getPermissionStates(app).get(1));
        // 自启动 (3) cannot be read from the system: never reported granted
        assertFalse(RomPermissionHelper.getPermissionStates(app).get(3));
        ShadowSettings.setCanDrawOverlays(false);
    }

    @Test
    public void listScreenOpensWithRowsAndTips() {
        RomPermissionHelper.refreshPermissions(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        RomPermissionManager.getInstance().openPermissionPage(host, 100, true);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PermissionListActivity.class.getName(), intent.getComponent().getClassName());

        PermissionListActivity list = Robolectric.buildActivity(PermissionListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.permission_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(4, rows.getChildCount());
        assertNotNull(list.getSupportFragmentManager().findFragmentById(R.id.permission_tips_container));

        // tips "start" closes the tips and refreshes the rows
        list.findViewById(R.id.start_permission_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.getSupportFragmentManager().findFragmentById(R.id.permission_tips_container));
    }

    @Test
    public void backOnListShowsRetainDialogWhoseOpenReopensList() {
        RomPermissionHelper.refreshPermissions(RuntimeEnvironment.getApplication());
        ShadowSettings.setCanDrawOverlays(false);
        PermissionListActivity list = Robolectric.buildActivity(PermissionListActivity.class).setup().get();

        list.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionRetainDialog retain = (PermissionRetainDialog) list.getSupportFragmentManager().findFragmentByTag("retain");
        assertFalse(list.isFinishing());
        retain.getView().findViewById(R.id.open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult reopened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(100, reopened.requestCode);
        assertEquals(PermissionListActivity.class.getName(), reopened.intent.getComponent().getClassName());
    }

    @Test
    public void accessDialogStartsThroughItsListener() {
        List<String> calls = new ArrayList<>();
        PermissionAccessDialog.setListener(new PermissionAccessDialog.PermissionAccessListener() {
            @Override
            public void onClose() {
                calls.add("close");
            }

            @Override
            public void onStart() {
                calls.add("start");
            }
        });
        PermissionListActivity host = Robolectric.buildActivity(PermissionListActivity.class).setup().get();
        PermissionAccessDialog dialog = new PermissionAccessDialog();
        dialog.show(host.getSupportFragmentManager(), "access");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.start_permission_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertEquals(List.of("start"), calls);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("access"));
    }
}
