package com.zensaza.toolwidgets.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.obnetia.arduo.R;
import com.obraren.step_obraren.StringCipher;
import com.zensaza.toolwidgets.widgets.CashWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** The launcher finds the declared cash widget; its update asks CashWidgetService, which renders the widget's text. */
@RunWith(RobolectricTestRunner.class)
public class CashWidgetServiceTest {

    @Test
    @SuppressWarnings("unchecked")
    public void declaredWidgetUpdateRendersItsText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as a launcher lists widgets: the app's APPWIDGET_UPDATE receivers with provider meta-data
        ActivityInfo provider = null;
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setPackage(app.getPackageName()), PackageManager.GET_META_DATA)) {
            if (info.activityInfo.name.equals(CashWidget.class.getName())) {
                provider = info.activityInfo;
            }
        }
        assertEquals(R.xml.widget_cash_info, provider.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget((Class<? extends AppWidgetProvider>) Class.forName(provider.name), R.layout.widget_cash);

        Intent start = shadowOf(app).getNextStartedService();
        // declared, else NameNotFoundException
        assertEquals(CashWidgetService.class.getName(), app.getPackageManager().getServiceInfo(start.getComponent(), 0).name);
        CashWidgetService service = Robolectric.buildService(CashWidgetService.class, start).create().get();
        service.onHandleIntent(start);

        TextView text = shadowOf(manager).getViewFor(id).findViewById(R.id.tv_widget_text);
        assertEquals("每日领现金", text.getText().toString());
    }

    @Test
    public void repeatedUpdatesKeepOneRefreshTimer() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            Application app = RuntimeEnvironment.getApplication();
            CashWidgetService service = Robolectric.buildService(CashWidgetService.class).create().get();
            service.onHandleIntent(new Intent());
            service.onHandleIntent(new Intent());
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();

            // CashWidgetService's refresh action, read the same way
            String refresh = StringCipher.decrypt("17/eYdF0Vu+FQaE/pZRJ0qBfqQcCx9ztJaxemJPjgdeIV9zJ2Ti2YfvR0d2R4Fv/");
            assertEquals(1, shadowOf(app).getBroadcastIntents().stream().filter(i -> refresh.equals(i.getAction())).count());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
