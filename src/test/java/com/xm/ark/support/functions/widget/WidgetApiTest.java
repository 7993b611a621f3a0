package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RemoteViews;

import androidx.fragment.app.FragmentActivity;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.statistics.StatServer;
import com.xm.ark.support.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetApiTest {

    static class Generator implements IWidgetViewGenerator {
        final List<String> calls = new ArrayList<>();

        @Override
        public RemoteViews generateWidgetView(Context context) {
            calls.add("view");
            return new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
        }

        @Override
        public void onDisable(Context context, int type) {
            calls.add("disable" + type);
        }

        @Override
        public void onEnable(Context context, int type) {
            calls.add("enable" + type);
        }

        @Override
        public void onReceive(Context context, Intent intent, int type) {
        }

        @Override
        public void onUpdate(Context context, AppWidgetManager manager, int[] ids, int type) {
            calls.add("update" + type);
        }
    }

    private static void awaitMain(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void guideDialogShowsOnceTheConfigEnablesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (StatServer server = new StatServer()) {
            server.answer = new JSONObject()
                    .put(StringCipher.decrypt("YBaPbDKqGmCM37aMooJvpA=="), true)
                    .put(StringCipher.decrypt("IB4V0ow0ZnTpc3vgWaujRoZtf+yafyjjux0n5Mc0phg="), true).toString();
            WidgetSpUtil.getInstance(app).clearGuideSkipped(); // the widget test may have added one
            WidgetApi.prepare(app, new Generator()); // as CommonApp does, now against the loopback config server
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            List<String> dismissed = new ArrayList<>();
            WidgetApi.CheckCallback callback = new WidgetApi.CheckCallback() {
                @Override
                public void onSkipShow() {
                    dismissed.add("skip");
                }

                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissed.add("dismiss");
                }
            };
            WidgetApi.checkAndShowGuideConfirmDialog(activity, activity.getSupportFragmentManager(), callback);
            awaitMain(() -> activity.getSupportFragmentManager().findFragmentByTag("WidgetGuideDialog") != null);
            shadowOf(Looper.getMainLooper()).idle();
            WidgetGuideDialog dialog = (WidgetGuideDialog) activity.getSupportFragmentManager().findFragmentByTag("WidgetGuideDialog");
            assertNotNull(dialog);
            assertFalse(server.bodies.isEmpty());

            ((CheckBox) dialog.requireView().findViewById(R.id.checkbox)).setChecked(true);
            dialog.requireView().findViewById(R.id.tv_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[dismiss]", dismissed.toString());
            assertTrue(WidgetSpUtil.getInstance(app).isNoMoreGuide());

            WidgetApi.checkAndShowGuideConfirmDialog(activity, activity.getSupportFragmentManager(), callback);
            assertEquals("[dismiss, skip]", dismissed.toString()); // "no more" was ticked
        }
    }

    @Test
    public void widgetsReportTheirOwnTypeToTheGenerator() {
        Context app = RuntimeEnvironment.getApplication();
        Generator generator = new Generator();
        WidgetApi.setWidgetViewGenerator(generator);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        shadowOf(manager).createWidget(NewAppWidget.class, R.layout.new_app_widget);
        assertEquals("[enable1, view, update1]", generator.calls.toString());
        assertTrue(WidgetSpUtil.getInstance(app).isGuideSkipped()); // a real widget was added: no guide
        generator.calls.clear();
        shadowOf(manager).createWidget(EmptyWidget.class, R.layout.empty_widget);
        assertEquals("[update2]", generator.calls.toString());
    }
}
