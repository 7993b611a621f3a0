package com.xm.ark.statistics;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.statistics.third_party.ThirdPartyStatisticsHolder;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatsUploader;
import unnamed.UroiReporter;
import unnamed.UroiAdEvent;
import unnamed.PayloadBuilder;
import unnamed.AdEventRecorder;

public class AdStatsReporter {

    private static AdStatsReporter instance;

    private Context context;
    private List<PendingEvent> pendingEvents;
    private StatsNetController netController;
    private static volatile String pendingSource;

    private class PendingEvent {
        String eventName;
        JSONObject params;

        public PendingEvent(String eventName, JSONObject params) {
            this.eventName = eventName;
            this.params = params;
        }
    }

    private AdStatsReporter(Context context) {
        this.context = context.getApplicationContext();
        netController = new StatsNetController(this.context);
    }

    private void enqueueEvent(String eventName, JSONObject params) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }

        pendingEvents.add(new PendingEvent(eventName, params));
    }

    private UROIAdEnum.ADN parseAdNetwork(String placement) {
        if (StringCipher.decrypt("40v1glYCBC1gVs4VE/Dixg==").equals(placement)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringCipher.decrypt("XFpQD1xeATS7UNe596dpkg==").equals(placement)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringCipher.decrypt("qq8CpUXhKF41iMnGSLCd5g==").equals(placement)) {
            return UROIAdEnum.ADN.baidu;
        } else {
            return UROIAdEnum.ADN.other;
        }
    }

    public static AdStatsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatsReporter.class) {
                if (instance == null) {
                    instance = new AdStatsReporter(context);
                }
            }
        }
        return instance;
    }

    public static String withExtras(String extra, String source, String xmString) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(extra);

            JSONObject extras = jsonObject.optJSONObject(StringCipher.decrypt("jLqfuQEfBkpugGbiFjdM4w=="));
            if (extras == null) {
                extras = new JSONObject();
                jsonObject.put(StringCipher.decrypt("jLqfuQEfBkpugGbiFjdM4w=="), extras);
            }

            extras.put(StringCipher.decrypt("FzMBpNpWH0UBNnAwkGcnwA=="), source);
            extras.put(StringCipher.decrypt("TUsjJFGQhP6W587cwZAcHab267BRsggEZU0H83Gc7kU="), xmString);

            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extra;
    }

    public static void setPendingSource(String pendingSource) {
        AdStatsReporter.pendingSource = pendingSource;
    }

    public void trackLaunch() {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decrypt("CTbx6JqjEem7IBHvUtCE7Q=="), StringCipher.decrypt("gS57gntbOYNsAjq0WbFKlg=="));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        moduleSceneAdService.trackEvent(StringCipher.decrypt("SelsX6tYGc6BwuhBDzb67w=="), params);
    }

    public void uploadPending() {
        StatsUploader.getInstance(context).uploadPayload(new PayloadBuilder().build());
    }

    // Events are held back while the Android ID is disabled and sent later by flush2(false).
    public void trackOrQueue(String eventName, JSONObject params) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service.isDisableAndroidId()) {
            enqueueEvent(eventName, params);
        } else {
            netController.sendAsync(eventName, params);
        }
    }

    public void trackActivityShow(String source, String activityName) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decrypt("xI+TWKyb/rdVF5P+OMfDBW0DG2QGh+8xObkAtAPfnE0="), source);
            params.put(StringCipher.decrypt("5S8/bj+IwysHjGD0VSuM8w=="), activityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackOrQueue(StringCipher.decrypt("FtVIRO7Om0l56PYtsvbabQ=="), params);


        ActivityRegistry.getInstance().register(activityName);
        ActivityRegistry.getInstance().checkActivityValid(activityName);

    }

    public void trackWithOptionalFields(String eventType, String name, String activityId) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        try {
            JSONObject params = new JSONObject();
            params.put(StringCipher.decrypt("DhNmP95e2uxCEJrFecvGpQ=="), name);
            if (!TextUtils.isEmpty(activityId)) {
                params.put(StringCipher.decrypt("UifqWqs/8FadZUeG9k5nDg=="), activityId);
            }

            if (!TextUtils.isEmpty(eventType)) {
                params.put(StringCipher.decrypt("Xv868EdqX17jzh3IOx+yZQ=="), eventType);
            }
            trackOrQueue(StringCipher.decrypt("GOI6qkitGuKXlg56Q0QiCQ=="), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void uploadEvent(String eventType) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringCipher.decrypt("Xv868EdqX17jzh3IOx+yZQ=="), eventType);

            if (!TextUtils.isEmpty(pendingSource)) {
                params.put(StringCipher.decrypt("FzMBpNpWH0UBNnAwkGcnwA=="), pendingSource);
                pendingSource = null;
            }
            trackOrQueue(StringCipher.decrypt("/eA73IMUZY3iIWvgKHoTOg=="), params);

            ThirdPartyStatisticsHolder.getInstance().execUpload(context,
                    StringCipher.decrypt("/eA73IMUZY3iIWvgKHoTOg=="), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdLoad(String adType, String source, String adId, int errorCode, @Nullable Map<String, Object> params) {
        AdEventRecorder.getInstance(context).reportAdLoad(adType, source, adId, errorCode, params);
    }

    public void reportAdEvent(SceneAdRequest request, String eventType, String source, int errorCode, @Nullable Map<String, Object> params, Map<String, Object> extOtherParam) {
        AdEventRecorder.getInstance(context).reportAdEvent(request, eventType, source, errorCode, params, extOtherParam);

    }

    public void reportAdCache(SceneAdRequest request, String eventType, String source, int errorCode, @Nullable Map<String, Object> params, Map<String, Object> extOtherParam) {
        AdEventRecorder.getInstance(context).reportAdCache(request, eventType, source, errorCode, params, extOtherParam);

    }

    public void saveAdRecord(int i, String adId, String sourceId, String adType, String errorMessage) {
        AdEventRecorder.getInstance(context).saveAdRecord(i, adId, sourceId, adType, errorMessage);
    }

    public void trackSingle(String eventName) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringCipher.decrypt("TAb4DhSxnzpkqK1UlKzDCA=="), eventName);
            trackOrQueue(StringCipher.decrypt("2OeeQ4rycSqrMLCz8VsiCA=="), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackKeyValue(String key, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decrypt("Qok1RTkwf1uFThe6Tlu9Og=="), key);
            params.put(StringCipher.decrypt("0mmvL3TE77PH9wFV8PsnDw=="), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackOrQueue(StringCipher.decrypt("2LMIysIPcqgaa1d8lqXMkw=="), params);
    }

    public void trackMap(String eventName, Map<?, ?> map) {
        try {
            trackOrQueue(eventName, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sends the queued events and flushes the uploader; does nothing when force is true.
    public void flush2(boolean force) {
        if (!force) {
            if (pendingEvents != null) {
                List<PendingEvent> queued = new ArrayList<>(pendingEvents);
                pendingEvents.clear();
                for (PendingEvent pending : queued) {
                    trackOrQueue(pending.eventName, pending.params);
                }
            }

            StatsUploader.getInstance(context).flush();
        }
    }

    public void reportUroiAd(String adType, @NonNull String action, @NonNull UROIAdEnum.Operate clickType,
                             @NonNull String pageType, @Nullable Double ecpm, @Nullable String instanceId) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        if (!moduleSceneAdService.hasCsjUroiSdkInit()) {
            return;
        }
        UroiAdEvent.Builder builder = new UroiAdEvent.Builder()
                .setAction(action)
                .setOperate(clickType)
                .setAdn(parseAdNetwork(pageType))
                .setShow(clickType == UROIAdEnum.Operate.ad_show)
                .setAdType(adType)
                .setSdkVersion(String.valueOf(moduleSceneAdService.getSDKVersionCode()));
        if (!TextUtils.isEmpty(instanceId)) {
            builder.setInstanceId(Md5Utils.MD5Encode(instanceId));
        }
        if (clickType == UROIAdEnum.Operate.ad_click || clickType == UROIAdEnum.Operate.ad_show) {
            if (ecpm == null || ecpm == 0) {
                builder.setUnionType(UROIAdEnum.UnionType.unknown_price);
            } else {
                builder.setUnionType(UROIAdEnum.UnionType.waterfall_target);
                builder.setEcpm(String.valueOf(ecpm));
            }
        }

        UroiReporter.report(builder.build());


    }


}
