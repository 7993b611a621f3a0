package com.obraren.tool.statistics.internal.crashreport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.obraren.tool.statistics.CrashReportInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 崩溃收集：接管未捕获异常，把报告存成文件，按交互模式提示用户，
 * 下次 start 时把积压的报告 POST 到上报地址，成功即删除。
 */
public class CrashReportBuilder implements Thread.UncaughtExceptionHandler {

    private static final String REPORT_DIR = "crash_reports";
    private static final String CHANNEL_ID = "crash_report";
    private static final int NOTIFICATION_ID = 0x6372;

    private static final CrashReportBuilder INSTANCE = new CrashReportBuilder();

    public static CrashReportBuilder getInstance() {
        return INSTANCE;
    }

    private Uri reportUri;
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    private Bundle resourceBundle = new Bundle();
    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean started;

    private CrashReportBuilder() {
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode mode) {
        this.interactionMode = mode;
    }

    public void setResourceBundle(Bundle bundle) {
        this.resourceBundle = bundle;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized void start() {
        if (!started) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
            started = true;
        }
        new Thread(this::sendPendingReports, "crash-report-sender").start();
    }

    public synchronized void stop() {
        if (started) {
            if (Thread.getDefaultUncaughtExceptionHandler() == this) {
                Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            }
            started = false;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            saveReport(thread, throwable);
            if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                notifyCrash();
            }
        } catch (Throwable t) {
            CrashLogger.error(CrashReportInitializer.LOG_TAG, "report failed", t);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        } else {
            throwable.printStackTrace();
        }
    }

    File reportDir() {
        return new File(context.getFilesDir(), REPORT_DIR);
    }

    private void saveReport(Thread thread, Throwable throwable) throws Exception {
        File dir = reportDir();
        dir.mkdirs();
        String report = "package: " + context.getPackageName()
                + "\nbrand: " + Build.BRAND + "\nmodel: " + Build.MODEL + "\nsdk: " + Build.VERSION.SDK_INT
                + "\nthread: " + thread.getName() + "\ntime: " + System.currentTimeMillis()
                + "\n\n" + CrashLogger.stackTraceToString(throwable);
        File file = new File(dir, "crash_" + System.currentTimeMillis() + ".txt");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(report.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void notifyCrash() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    text(CrashReportInitializer.KEY_TITLE), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(resourceBundle.getInt(CrashReportInitializer.KEY_SMALL_ICON, android.R.drawable.stat_notify_error))
                .setTicker(text(CrashReportInitializer.KEY_TICKER_TEXT))
                .setContentTitle(text(CrashReportInitializer.KEY_TITLE))
                .setContentText(text(CrashReportInitializer.KEY_TEXT))
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private CharSequence text(String key) {
        int resId = resourceBundle.getInt(key, 0);
        return resId != 0 ? context.getText(resId) : "";
    }

    /**
     * 上报积压的报告；地址不是 http(s) 时保留文件
     */
    void sendPendingReports() {
        File[] files = context == null ? null : reportDir().listFiles();
        if (files == null || reportUri == null) {
            return;
        }
        String scheme = reportUri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            CrashLogger.debug(CrashReportInitializer.LOG_TAG, "bad report uri " + reportUri);
            return;
        }
        for (File file : files) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(reportUri.toString()).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(Files.readAllBytes(file.toPath()));
                }
                int code = conn.getResponseCode();
                conn.disconnect();
                if (code >= 200 && code < 300) {
                    file.delete();
                }
            } catch (Exception e) {
                CrashLogger.error(CrashReportInitializer.LOG_TAG, "send failed", e);
                return;
            }
        }
    }
}
