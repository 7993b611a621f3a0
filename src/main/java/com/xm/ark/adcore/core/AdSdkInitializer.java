package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.step_obraren.StringCipher;
import com.xm.ark.adcore.core.launch.LaunchHandler;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONObject;


/**
 * 广告 SDK 门面: 初始化入口与全局状态
 */
public final class AdSdkInitializer {
    private static final String TAG = "AdSdkInitializer";
    private static Application application;
    private static SceneAdParams sceneParams;
    private static boolean sdkInitialized;

    private AdSdkInitializer() {
    }

    /**
     * SDK 初始化: 记录应用与参数, 跟踪前后台, 启动广告引擎
     */
    public static synchronized void init(Application app, SceneAdParams params) {
        application = app;
        if (params == null) {
            params = new SceneAdParams();
            params.setDebug((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        sceneParams = params;
        app.registerActivityLifecycleCallbacks(ProcessLifecycleObserver.getInstance());
        ModuleService.register(IModuleSceneAdService.class, new SceneAdModuleService());
        sdkInitialized = true;
        AdCoreEngine.getInstance(sceneParams).init();
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getSceneParams() {
        return sceneParams;
    }

    public static SceneAdParams getParams() {
        return sceneParams;
    }

    public static boolean isDebug() {
        return sceneParams != null && sceneParams.isDebug();
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    /** 设备是否已激活 (DeviceActivator 激活成功时写入同一存储) */
    public static boolean isActivated() {
        if (application == null) {
            return false;
        }
        return new SharePrefenceUtils(application, StringCipher.decrypt("ZhnqS65n95QqhpJ1hTTz1Q=="))
                .getBoolean(StringCipher.decrypt("D4lTxkPCkq1X1HkJcbl+r2tOdZyl08Ebsj8gluDZXWU="));
    }

    public static boolean isMainProcess(Context context) {
        String processName = Application.getProcessName();
        return processName == null || processName.equals(context.getPackageName());
    }

    /** 请求公共头 */
    public static JSONObject buildRequestHeader() {
        return NetSeverUtils.getPheadJson(application);
    }

    public static JSONObject getLogoutUiStyle() {
        return sceneParams == null ? null : sceneParams.getLogoutUiStyle();
    }

    /** 当前页面: utilcode 跟踪的栈顶页面 (CommonWebViewActivity 也用它) */
    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static MdidInfo getMdidInfo() {
        return new MdidInfo(sceneParams == null ? null : sceneParams.getOaid(), null);
    }

    public static String getUserIdentify() {
        return sceneParams == null ? null : sceneParams.getUserIdentify();
    }

    /** 状态事件上报 */
    public static void postStatusEvent(String event, String value) {
        JSONObject params = new JSONObject();
        try {
            params = TextUtils.isEmpty(value) ? params : new JSONObject(value);
        } catch (Exception e) {
            try {
                params.put("value", value);
            } catch (Exception ignored) {
            }
        }
        ModuleService.getService(IModuleSceneAdService.class).trackEvent(event, params);
    }

    /** 按跳转协议打开页面 */
    public static void startLaunchActivity(Context context, String protocol) {
        LaunchHandler.launch(context, protocol);
    }

    /** 通用中奖弹窗, 显示在当前页面上 */
    public static void showGeneralWinningDialog(GeneralWinningDialogBean bean, SceneAdRequest request) {
        Activity activity = getCurrentActivity();
        if (activity == null || activity.isFinishing() || bean == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(String.valueOf(bean.getReward()));
        if (bean.getIsShowMoreBtn() == 1) {
            builder.setPositiveButton(bean.getMoreBtnText(), null);
        }
        builder.show();
    }

    /** 旧接入方式的提示 */
    public static void showDeprecatedWarning() {
        Log.w(TAG, "deprecated attribution flow");
    }
}
