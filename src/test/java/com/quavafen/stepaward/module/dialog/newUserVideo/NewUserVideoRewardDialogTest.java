package com.quavafen.stepaward.module.dialog.newUserVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.TextView;

import com.obraren.tool.network.MainLooper;
import com.quavafen.stepaward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the new-user video dialog loads its reward video through the ad SDK and shows what the SDK answers. */
@RunWith(RobolectricTestRunner.class)
public class NewUserVideoRewardDialogTest {

    @Test
    public void loadFailureMessageReachesDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewUserVideoRewardDialog dialog = new NewUserVideoRewardDialog(activity, "1001");
        dialog.show();
        TextView message = dialog.findViewById(R.id.new_user_video_msg_tv);
        dialog.findViewById(R.id.new_user_video_open_btn).performClick();
        String loading = activity.getString(R.string.new_user_video_loading);
        assertEquals(loading, message.getText().toString());
        // no ad network here: the SDK reports the failure through the message action
        MainLooper.await(() -> !message.getText().toString().equals(loading));
        assertNotEquals("", message.getText().toString());
    }
}
