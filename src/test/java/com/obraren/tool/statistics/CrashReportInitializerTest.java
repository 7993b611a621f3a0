package com.obraren.tool.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.statistics.internal.crashreport.CrashReportBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** CommonApp starts crash reporting; a crash is saved, notified, and uploaded on the next start. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportInitializerTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void crashIsSavedNotifiedAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashReportBuilder builder = CrashReportBuilder.getInstance();
        assertSame(builder, Thread.getDefaultUncaughtExceptionHandler());

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();

        File[] reports = new File(app.getFilesDir(), "crash_reports").listFiles();
        assertEquals(1, reports.length);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.crash_notif_title), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        server.enqueue(new MockResponse());
        builder.setReportUri(Uri.parse(server.url("/crash").toString()));
        builder.start();
        String body = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body.contains("IllegalStateException: boom"));
        long end = System.currentTimeMillis() + 5000;
        while (reports[0].exists() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(!reports[0].exists());
    }

    @Test
    public void enabledPrefStartsAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        String key = StringCipher.decode("Su54lOghTCTjZC5L9vQ7kQ==");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, false).commit();
        assertNotSame(CrashReportBuilder.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, true).commit();
        assertSame(CrashReportBuilder.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }
}
