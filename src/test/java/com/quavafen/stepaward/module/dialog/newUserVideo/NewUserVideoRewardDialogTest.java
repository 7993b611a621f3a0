package com.quavafen.stepaward.module.dialog.newUserVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.widget.TextView;

import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.network.MainLooper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** A new user in bucket 2 gets the new-user video dialog once from MainActivity; it loads its reward video through the ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class NewUserVideoRewardDialogTest {

    private static void setBucket(int id) throws Exception {
        // 分组号由服务器下发; 测试直接给出
        Field field = BucketManager.class.getDeclaredField("bucketId");
        field.setAccessible(true);
        field.setInt(BucketManager.getInstance(), id);
    }

    @After
    public void tearDown() throws Exception {
        setBucket(0);
    }

    @Test
    public void firstStartShowsDialogOnceAndLoadFailureReachesIt() throws Exception {
        setBucket(2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(NewUserVideoRewardDialog.class, dialog.getClass());

        TextView message = dialog.findViewById(R.id.new_user_video_msg_tv);
        dialog.findViewById(R.id.new_user_video_open_btn).performClick();
        String loading = activity.getString(R.string.new_user_video_loading);
        assertEquals(loading, message.getText().toString());
        // no ad network here: the SDK reports the failure through the message action
        MainLooper.await(() -> !message.getText().toString().equals(loading));
        assertNotEquals("", message.getText().toString());

        // the flag is consumed: the next start shows no new dialog
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
