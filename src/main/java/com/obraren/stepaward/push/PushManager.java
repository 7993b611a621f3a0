/*
 * Single shared manager that turns a received push message into navigation and analytics, and
 * reports the push client ID. getInstance creates one instance lazily with double-checked locking.
 * The constructor takes the data model and network controller singletons, starts a handler thread
 * and prepares a notification builder. handleMessage runs under the class lock: it opens the
 * launcher activity, an ARouter route or an ad SDK launch, then parses query pairs from the params
 * to track a click event. updateClientId hands the ID to the network controller with a callback.
 */
package com.obraren.stepaward.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.obraren.stepaward.push.data.MessageComparator;
import com.obraren.stepaward.push.data.MessageInfo;
import com.obraren.stepaward.push.data.PushDataModel;
import com.obraren.stepaward.push.data.PushMessageInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.statistics.StatisticsManager;
import com.obraren.tool.utils.AppUtils2;
import com.obraren.tool.utils.FlagHolder;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

import unnamed.PushNetController;

/**
 * bbz推送消息管理，负责接收推送消息，处理消息跳转业务逻辑
 *
 */
public class PushManager {
    private final boolean debugEnabled = FlagHolder.isDebug();
    private final String TAG = PushManager.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PushManager instance;
    private Context appContext;
    private Context context;
    private PushDataModel pushDataModel;
    private PushNetController clientApi;
    private boolean initialized = false;
    private HandlerThread handlerThread;
    private ArrayList<MessageInfo> messages;
    private MessageComparator comparator;
    private SharedPreferences preferences;

    private Random random;
    int idBase = 100000;
    int idStep = 1000;
    private NotificationCompat.Builder notificationBuilder;
    private static NotificationManager notificationManager;

    /**
     * Only the context from the first call is used; later calls ignore their argument and return
     * the existing instance.
     */
    public static PushManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    private PushManager(final Context context) {
        appContext = context.getApplicationContext();
        // The caller's context is kept alongside the application context; handleMessage uses it
        // only for "csj_game" launches.
        this.context = context;
        pushDataModel = PushDataModel.getInstance(context);
        clientApi = PushNetController.getInstance(context);
        handlerThread = new HandlerThread("PushManager");
        handlerThread.start();
        messages = new ArrayList<>();
        comparator = new MessageComparator();
        preferences = context.getSharedPreferences("bbz_push_manager", Context.MODE_PRIVATE);
        initNotification();
    }

    /**
     * The notification manager is static and is set here, so it is assigned once per construction
     * of the single instance.
     */
    private void initNotification() {
        random = new Random();
        // 构建通知
        notificationBuilder = new NotificationCompat.Builder(appContext);
        // The small icon comes from the app provider through RouterManager; auto-cancel dismisses
        // the notification when it is tapped.
        notificationBuilder.setSmallIcon(RouterManager.getInstance()
                .getAppProvider().getSmallIconRes())
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setTicker("您有一条新通知");
        // 获取通知管理器
        notificationManager = (NotificationManager) appContext.getApplicationContext()
                .getSystemService(appContext.NOTIFICATION_SERVICE);
    }


    public void handleMessage(PushMessageInfo messageInfo) {
        // Locks the same class monitor that getInstance uses while creating the instance, so
        // messages are handled one at a time.
        synchronized (PushManager.class) {
            String msg = "messageInfo" + (messageInfo != null ? messageInfo.toString() : messageInfo);
            if (messageInfo != null) {
                int pushThrough = messageInfo.getPassThrough();
                int type = messageInfo.getResponseType();
                String params = messageInfo.getResponseParams();
                // Navigation happens only when pass-through is 0; any other value skips straight
                // to the event tracking below.
                if (pushThrough == 0) {
                    if (TextUtils.isEmpty(params)) {
                        String launchActivityFullName = AppUtils2.getLauncherActivityName(appContext);
                        if (!TextUtils.isEmpty(launchActivityFullName)) {
                            Intent notificationIntent = new Intent();
                            notificationIntent.setClassName(appContext.getPackageName(), launchActivityFullName);
                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppUtils2.startActivitySafely(appContext, notificationIntent);
                        }
                        // Returning here skips tracking, which is harmless because empty params
                        // cannot contain "pushEvent".
                        return;
                    } else {
                        // Type 0 treats params as a route URI for ARouter, type 1 hands params to
                        // the ad SDK launcher, and any other type navigates nowhere.
                        if (type == 0) {
                            ARouter.getInstance()
                                    .build(Uri.parse(params))
                                    .navigation();
                        } else if (type == 1) {
                            // Params containing "csj_game" launch with the caller's context; all
                            // other params use the application context.
                            if (params.contains("csj_game")) {
                                if (context != null) {
                                    AdSdkInitializer.startLaunchActivity(context, params);
                                }
                            } else {
                                AdSdkInitializer.startLaunchActivity(appContext, params);
                            }
                        }
                    }
                }

                if (params != null && params.contains("pushEvent")) {
                    try {
                        String[] split = params.substring(params.indexOf("?") + 1).split("&");
                        String pushEvent = "pushEvent";
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("push_state", "推送点击");
                        for (int i = 0; i < split.length; i++) {
                            String[] s1 = split[i].split("=");
                            // Any pair whose text contains "pushEvent", in its key or its value,
                            // sets the event name. A pair such as "a=" splits to one element and
                            // is skipped.
                            if (split[i].contains("pushEvent")) {
                                if (s1.length > 1) {
                                    pushEvent = s1[1];
                                }
                            } else {
                                if (s1.length > 1) {
                                    jsonObject.put(s1[0], s1[1]);
                                }
                            }
                        }
                        StatisticsManager.trackEvent(pushEvent, jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A null message still opens the launcher activity, when one can be resolved.
                String launchActivityFullName = AppUtils2.getLauncherActivityName(appContext);
                if (!TextUtils.isEmpty(launchActivityFullName)) {
                    Intent notificationIntent = new Intent();
                    notificationIntent.setClassName(appContext.getPackageName(), launchActivityFullName);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtils2.startActivitySafely(appContext, notificationIntent);
                }
            }
        }
    }

    /**
     * The source code and client ID go to the network controller unchanged; the success and
     * failure callbacks only build message strings.
     */
    public void updateClientId(final int from, final String clientId) {
        String msg = "updateClientID  " + from + "   " + clientId;
        clientApi.updateClientId(from, clientId, new IResponse<Object>() {
            @Override
            public void onSuccess(Object o) {
                String successMsg = "updateClientID  " + from + "   " + o;
            }

            @Override
            public void onFailure(String errorCode, String errMsg) {
                String failureMsg = "updateClientID 失败， " + errMsg;
            }
        });
    }
}
