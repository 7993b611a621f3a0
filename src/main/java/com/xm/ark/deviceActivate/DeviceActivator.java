package com.xm.ark.deviceActivate;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdCoreEngine;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.adcore.core.StatusTracker;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.DeviceActivateNetController;
import com.xm.ark.deviceActivate.controller.DevicePrejudgeNetController;
import com.xm.ark.deviceActivate.operation.OperationManager;
import com.xm.ark.privacyAgreement.PrivacyAgreementHelper;
import com.xm.ark.statistics.AdStatsReporter;
import com.obraren.step_obraren.StringCipher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CustomAttributionCallback;
import unnamed.TongDunManager;

/**
 * 设备激活总控制器
 *
 */
public class DeviceActivator {

    private DeviceActivateBean activateBean;
    private volatile static DeviceActivator instance;

    private boolean activating;//正在激活中，防重复请求
    private boolean networkReady;//是否有网络连接
    private boolean permissionGranted;//权限是否已授予
    private boolean agreementGranted;//是否同意了隐私协议

    private int delayMinute;//延迟时间 0-9分钟
    private boolean delayScheduled;//防重复 postDelayed
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DeviceActivateCallback pendingCallback;//同步获取等待中的回调

    private String activityChannel;
    private boolean isNatureChannel;
    private boolean dailyChecked;//每日检查标志
    private SharePrefenceUtils preferences;//配置存储
    private boolean configLoaded = false;//是否已加载配置
    /**
     * 归因成功时若暂不能刷新广告配置，标记待下次刷新
     */
    private boolean needsRetry = false;
    public boolean isAttributionSuccess;
    private List<PrejudgeCallback> callbacks;

    private boolean prejudgeRequesting;//预判接口防重复
    private boolean activateRequesting;//激活接口防重复
    private boolean pendingPrejudge;
    private boolean prejudgeDenied;
    private long lastCheckTime;

    // 重试相关字段
    private int prejudgeRetryCount = 0;//预判接口重试次数
    private int activateRetryCount = 0;//激活接口重试次数
    private int fallbackRetryCount = 0;

    //渠道是否是自然量  null:未赋值
    public Boolean natureOverride;
    public int attributionType;

    private DeviceActivator() {
        if (ContextCompat.checkSelfPermission(AdSdkInitializer.getApplication(),
                StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86WIfCmAC5Qxa6kpd1ITnB21x9u6mcpTE4meNG0CYV1y4")) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        preferences = new SharePrefenceUtils(AdSdkInitializer.getApplication(), StringCipher.decrypt("ZhnqS65n95QqhpJ1hTTz1Q=="));//
        callbacks = new CopyOnWriteArrayList<>();
        loadConfig();
    }

    public static DeviceActivator getInstance() {
        if (instance == null) {
            synchronized (DeviceActivator.class) {
                if (instance == null) {
                    instance = new DeviceActivator();
                }
            }
        }
        return instance;
    }

    /**
     * 加载配置
     */
    public void loadConfig() {
        if (!configLoaded) {
            String cachedChannel = preferences.getString(StringCipher.decrypt("3qdBQMm6r3aXn09fBwHHEZDKHB4DxhIvXyyFlZze/d4="));//
            boolean cachedIsNature = preferences.getBoolean(StringCipher.decrypt("1juCLjgnmovwR0VfiB7GYkkv8wQYjBkOh7sB/2/irlE="), true);//
            activityChannel = cachedChannel;
            isNatureChannel = cachedIsNature;
            attributionType = preferences.getInt(StringCipher.decrypt("xbj5hwR2DMSoQoUDXW62ampT6ZtHeWtxxU0FnB+LNww="));//
            isAttributionSuccess = preferences.getBoolean(StringCipher.decrypt("3gwrxF3/4onjMgx2743PFWOt9vY6W28HmViF0f5SVpY="));//
            if (preferences.contains(StringCipher.decrypt("7RM06j8ouuOn4h2bN1vAYQU+cjyafPsHk99uiplQERI="))){//
                natureOverride = preferences.getBoolean(StringCipher.decrypt("7RM06j8ouuOn4h2bN1vAYQU+cjyafPsHk99uiplQERI="));//
            }
            configLoaded = true;
        }
        if (!TextUtils.isEmpty(activityChannel)) {
            if (AdSdkInitializer.getSceneParams() != null) {
                AdSdkInitializer.getSceneParams().setActivityChannel(activityChannel);
            }
        }
    }

    /**
     * 主动触发激活请求（供外部调用）
     */
    public void tryActivate() {
        // 内部归因开关检查：关闭内部归因时，跳过激活请求
        if (AdSdkInitializer.getSceneParams() != null && !AdSdkInitializer.getSceneParams().isEnableInnerAttribution()) {
            return;
        }

        if (activating) return;
        if (dailyChecked) {
            if (isSameDay(System.currentTimeMillis(), lastCheckTime)) return;
            dailyChecked = false;
        }
        if (agreementGranted && permissionGranted && networkReady) {
            activating = true;
            DeviceActivateNetController deviceActivatePreNetController = new DeviceActivateNetController(AdSdkInitializer.getApplication().getApplicationContext());
            deviceActivatePreNetController.request(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    activateBean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                    activateBean.code = 200;
                    reportAttribution(StringCipher.decrypt("CJazheNK6Kgsow9brv88rg=="), activateBean.activityChannel, activateBean.isNatureChannel, activateBean.attributionType, activateBean.isAttributionSuccess);//
                    DeviceActivateManager.getInstance().requestActivateResult(AdSdkInitializer.getApplication().getApplicationContext(), s -> {
                        if (!TextUtils.isEmpty(s)){
                            activateBean.isNatureChannel = true;
                        }
                        if (AdSdkInitializer.getSceneParams().getCustomAttributionController() != null){
                            AdSdkInitializer.getSceneParams().getCustomAttributionController().request(activateBean, new CustomAttributionCallback.Callback() {
                                @Override
                                public void onSuccess(DeviceActivateBean deviceActivateBean) {
                                    activateBean = deviceActivateBean;
                                    onActivateSuccess(activateBean, null);
                                }
                                @Override
                                public void onFail() {
                                    onActivateSuccess(activateBean, null);
                                }
                            });
                        }else {
                            onActivateSuccess(activateBean, null);
                        }
                    });
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    reportFailure(StringCipher.decrypt("CJazheNK6Kgsow9brv88rg=="), error.getMessage());//
                    activating = false;
                    // 失败后重试一次
                    if (fallbackRetryCount == 0) {
                        fallbackRetryCount++;
                        tryActivate();
                    } else {
                        // 重试已用完，通知回调失败
                        if (pendingCallback != null) {
                            DeviceActivateBean deviceActivateBean = new DeviceActivateBean();
                            deviceActivateBean.code = 500;
                            pendingCallback.onDeviceActivate(deviceActivateBean);
                            pendingCallback = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * 外部事件回调：1/2 权限就绪，3/4 网络就绪
     */
    private void onNetworkChanged(int netType) {
        switch (netType) {
            case 1:
            case 2:
                if (!permissionGranted) {
                    permissionGranted = true;
                    tryActivate();
                }
                break;
            case 3:
            case 4:
                if (!networkReady) {
                    networkReady = true;
                    // 隐私待处理时优先请求预判，否则请求激活
                    if (pendingPrejudge) {
                        if (PrivacyController.getInstance().isPrivacyActive()) {
                            requestPrejudge();
                        } else if (agreementGranted) {
                            requestActivate();
                        }
                    }
                    tryActivate();
                }
                break;
        }
    }

    /**
     * 隐私弹框结果回调
     */
    public void onAgreementResult(boolean agree) {
        if (agree) {
            agreementGranted = true;
            if (pendingPrejudge) {
                if (networkReady) {
                    requestActivate();
                }
            }
            tryActivate();
        } else {
            // 用户拒绝隐私，回调拒绝错误码
            prejudgeDenied = true;
            PrejudgeNatureBean refuseBean = new PrejudgeNatureBean();
            refuseBean.code = -2;// -2 表示拒绝隐私
            dispatchPrejudge(refuseBean);
            // 同时通知等待中的 fetchActivateBean 回调
            DeviceActivateBean refuseActivateBean = new DeviceActivateBean();
            refuseActivateBean.code = -2;
            if (pendingCallback != null) {
                pendingCallback.onDeviceActivate(refuseActivateBean);
                pendingCallback = null;
            }
        }
    }

    /**
     * 获取激活结果
     */
    public void fetchActivateBean(int netType, DeviceActivateCallback callback) {
        //获取过了
        if (dailyChecked) {
            callback.onDeviceActivate(activateBean);
            return;
        }
        //没网络一直查,此处无需查
        if (!Machine.isNetworkOK(AdSdkInitializer.getApplication().getApplicationContext())) {
            DeviceActivateBean deviceActivateBean = new DeviceActivateBean();
            deviceActivateBean.code = -1;
            callback.onDeviceActivate(deviceActivateBean);
            return;
        }
        //拒绝了隐私，不需要发起请求
        if (prejudgeDenied) {
            DeviceActivateBean deviceActivateBean = new DeviceActivateBean();
            deviceActivateBean.code = -2;
            callback.onDeviceActivate(deviceActivateBean);
            return;
        }
        //激活没结束 等待结果，
        final DeviceActivateCallback previous = pendingCallback;
        pendingCallback = previous == null ? callback : new DeviceActivateCallback() {
            @Override
            public void onDeviceActivate(DeviceActivateBean bean) {
                previous.onDeviceActivate(bean);
                callback.onDeviceActivate(bean);
            }
        };
        postNetworkEvent(netType);
        ThreadUtils.runInUIThread(this::tryActivate);
    }

    /**
     * 请求激活接口
     */
    private void requestActivate() {
        if (activateRequesting) {
            return;
        }
        activateRequesting = true;
        DeviceActivateNetController controller = new DeviceActivateNetController(AdSdkInitializer.getApplication().getApplicationContext());
        controller.request(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DeviceActivateBean result = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                result.code = 200;
                reportAttribution(StringCipher.decrypt("1vDgZydoRpWC1Kkb7CpLPQ=="), result.activityChannel, result.isNatureChannel, result.attributionType, result.isAttributionSuccess);//
                DeviceActivateManager.getInstance().requestActivateResult(AdSdkInitializer.getApplication().getApplicationContext(), s -> {
                    if (!TextUtils.isEmpty(s)) {
                        result.isNatureChannel = true;
                    }
                    if (AdSdkInitializer.getSceneParams().getCustomAttributionController() != null){
                        AdSdkInitializer.getSceneParams().getCustomAttributionController().request(result, new CustomAttributionCallback.Callback() {
                            @Override
                            public void onSuccess(DeviceActivateBean deviceActivateBean) {
                                handleActivateResult(deviceActivateBean, null);
                            }
                            @Override
                            public void onFail() {
                                handleActivateResult(result, null);
                            }
                        });
                    }else {
                        handleActivateResult(result, null);
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                reportFailure(StringCipher.decrypt("1vDgZydoRpWC1Kkb7CpLPQ=="), error.getMessage());//
                // 重试逻辑：失败后重试一次
                if (activateRetryCount == 0) {
                    activateRetryCount++;
                    activateRequesting = false;
                    requestActivate();
                } else {
                    // 重试已用完，返回错误
                    PrejudgeNatureBean errorBean = new PrejudgeNatureBean();
                    errorBean.code = 500;
                    dispatchPrejudge(errorBean);
                    activateRequesting = false;
                }
            }
        });
    }

    /**
     * 激活接口结果处理
     */
    private void handleActivateResult(DeviceActivateBean bean, Boolean self) {
        OperationManager.getInstance().record(bean);
        markActivated();
        saveAttribution(bean.activityChannel, bean.isNatureChannel, bean.attributionType, bean.isAttributionSuccess,
            !bean.isNatureChannel, self);
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && bean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(bean.secondaryAttribution.reCallTime);
        }
        dispatchPrejudge(bean);
        activateRequesting = false;
    }

    /**
     * 激活成功后的统一处理
     */
    private void onActivateSuccess(DeviceActivateBean bean, Boolean self) {
        DeviceActivator.getInstance().markDailyChecked();
        OperationManager.getInstance().record(bean);
        saveAttribution(bean.activityChannel, bean.isNatureChannel, bean.attributionType, bean.isAttributionSuccess, true, self);
        markActivated();
        // 有二次归因信息时，保存二次归因时间
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && bean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(bean.secondaryAttribution.reCallTime);
        }
        // 每日请求需要把结果通知给等待的调用方
        if (pendingCallback != null) {
            pendingCallback.onDeviceActivate(bean);
            pendingCallback = null;
        }
        activating = false;
        // 非自然量时调用
        if (self != null) {
            if (!self) {
                AdSdkInitializer.showDeprecatedWarning();
            }
        } else {
            if (!bean.isNatureChannel) {
                AdSdkInitializer.showDeprecatedWarning();
            }
        }
        //状态驱动：更新状态
        StatusTracker.getInstance().updateStatus(bean.status);
        checkPermission();
        reportStatus();
    }

    /**
     * 每日准点轮询
     */
    public void scheduleCheck() {
        // 同一天不再请求
        if (dailyChecked && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        if (hour == 0 && minute <= 10) {
            if (delayScheduled) {
                return; // 已经 post 过，不再重复
            }
            if (delayMinute == 0) {
                delayMinute = Math.abs(Machine.getAndroidId(AdSdkInitializer.getApplication()).hashCode() % 10);
            }
            long delay = 0;
            if (delayMinute >= minute) {
                delay = (delayMinute - minute) * 60L * 1000L;
            }
            if (delay < 0) {
                delay = 0;
            }
            // 关键：切到主线程 post
            mainHandler.postDelayed(this::onDelayFinished, delay);
            delayScheduled = true;
            return;
        }
        tryActivate();
    }

    private void onDelayFinished() {
        // 允许下次再 post
        delayScheduled = false;
        tryActivate();
    }

    /**
     * 是否是自然量：优先使用 natureOverride，其次使用 isNatureChannel
     */
    public boolean isNature() {
        if (natureOverride != null) {
            return natureOverride;
        } else {
            return isNatureChannel;
        }
    }

    /**
     * 是否已激活：从本地配置读取
     */
    public boolean isActivated() {
        return preferences.getBoolean(StringCipher.decrypt("D4lTxkPCkq1X1HkJcbl+r2tOdZyl08Ebsj8gluDZXWU="), false);
    }

    public DeviceActivateBean getActivateBean() {
        return activateBean;
    }

    /**
     * 获取激活渠道
     * @return 渠道名称
     */
    public String getActivityChannel() {
        return activityChannel;
    }

    /**
     * 标记已激活
     */
    private void markActivated() {
        preferences.putBoolean(StringCipher.decrypt("D4lTxkPCkq1X1HkJcbl+r2tOdZyl08Ebsj8gluDZXWU="), true);
    }

    /**
     * 标记每日检查完成
     */
    public void markDailyChecked() {
        dailyChecked = true;
        lastCheckTime = System.currentTimeMillis();
    }

    /**
     * 是否同一天
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.decrypt("+Zkq4fLv+hkcL7DwFGegPg=="));//
        String day1 = sdf.format(time1);
        String day2 = sdf.format(time2);
        return day1.equals(day2);
    }

    /**
     * 保存归因结果到内存和 SharedPreferences
     * @param isSuccess 是否从API获取到归因成功
     */
    private void saveAttribution(String channel, boolean isNature, int sceneType, boolean isSuccess, boolean persistToSp, Boolean self) {
        this.activityChannel = channel;
        this.isNatureChannel = isNature;
        this.attributionType = sceneType;
        if (isSuccess && (!this.isAttributionSuccess || needsRetry)) {
            if (!AdSdkInitializer.isActivated()) {
                AdConfigManager.getInstance().refreshConfig();
                needsRetry = false;
            }else {
                needsRetry = true;
            }
        }
        this.isAttributionSuccess = isSuccess;
        this.natureOverride = self;
        if (!TextUtils.isEmpty(channel) && AdSdkInitializer.getSceneParams() != null) {
            AdSdkInitializer.getSceneParams().setActivityChannel(channel);
        }
        if (persistToSp) {
            if (!TextUtils.isEmpty(channel)) {
                preferences.putString(StringCipher.decrypt("3qdBQMm6r3aXn09fBwHHEZDKHB4DxhIvXyyFlZze/d4="), channel);//
            }
            preferences.putBoolean(StringCipher.decrypt("1juCLjgnmovwR0VfiB7GYkkv8wQYjBkOh7sB/2/irlE="), isNature);//
            preferences.putInt(StringCipher.decrypt("xbj5hwR2DMSoQoUDXW62ampT6ZtHeWtxxU0FnB+LNww="), sceneType);
            preferences.putBoolean(StringCipher.decrypt("3gwrxF3/4onjMgx2743PFWOt9vY6W28HmViF0f5SVpY="), isSuccess);//
            if (self != null) {
                preferences.putBoolean(StringCipher.decrypt("7RM06j8ouuOn4h2bN1vAYQU+cjyafPsHk99uiplQERI="), self);//
            }
        }
    }

    /**
     * 非自然量时检查是否为主进程
     */
    private void checkPermission() {
        if (isNature()) {
            return;
        }
        if (!AdSdkInitializer.isMainProcess(AdSdkInitializer.getApplication())) {
        }
    }

    /**
     * 非自然量时通知广告核心刷新
     */
    private void reportStatus() {
        //自然量
        if (isNature()) {
            return;
        }
        //刷新广告配置
        if (AdSdkInitializer.getSceneParams() != null) {
            AdCoreEngine.getInstance(AdSdkInitializer.getSceneParams()).refresh();
        }
    }

    /**
     * 请求预判接口
     */
    private void requestPrejudge() {
        if (prejudgeRequesting) {
            return;
        }
        prejudgeRequesting = true;
        DevicePrejudgeNetController controller = new DevicePrejudgeNetController(AdSdkInitializer.getApplication().getApplicationContext());
        controller.request(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PrejudgeNatureBean result = JSON.parseObject(response.toString(), PrejudgeNatureBean.class);
                result.code = 200;
                reportAttribution(StringCipher.decrypt("sT8YQtaWZWGPj0d1rAdYIA=="), result.activityChannel, result.isNatureChannel, result.attributionType, result.isAttributionSuccess);//
                if (PrivacyAgreementHelper.instance.isAgreed()){
                    deliverPrejudge(result);
                    return;
                }
                DeviceActivateManager.getInstance().requestActivateResult(AdSdkInitializer.getApplication().getApplicationContext(), s -> {
                    if (!TextUtils.isEmpty(s)) {
                        result.isNatureChannel = true;
                    }
                    deliverPrejudge(result);
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                reportFailure(StringCipher.decrypt("sT8YQtaWZWGPj0d1rAdYIA=="), error.getMessage());//
                // 重试逻辑：失败后重试一次
                if (prejudgeRetryCount == 0) {
                    prejudgeRetryCount++;
                    prejudgeRequesting = false;
                    requestPrejudge();
                } else {
                    // 重试已用完，返回错误
                    PrejudgeNatureBean errorBean = new PrejudgeNatureBean();
                    errorBean.code = 500;
                    dispatchPrejudge(errorBean);
                    prejudgeRequesting = false;
                }
            }
        });
    }
    private void deliverPrejudge(PrejudgeNatureBean bean) {
        if (AdSdkInitializer.getSceneParams().getCustomAttributionController() != null){
            AdSdkInitializer.getSceneParams().getCustomAttributionController().request(bean, new CustomAttributionCallback.Callback() {
                @Override
                public void onSuccess(DeviceActivateBean deviceActivateBean) {
                    bean.activityChannel = deviceActivateBean.activityChannel;
                    bean.isNatureChannel = deviceActivateBean.isNatureChannel;
                    bean.attributionType = deviceActivateBean.attributionType;
                    handlePrejudgeResult(bean, null);
                }
                @Override
                public void onFail() {
                    handlePrejudgeResult(bean, null);
                }
            });
        }else {
            handlePrejudgeResult(bean, null);
        }
    }

    private void handlePrejudgeResult(PrejudgeNatureBean bean, Boolean self) {
        saveAttribution(bean.activityChannel, bean.isNatureChannel, bean.attributionType, bean.isAttributionSuccess, 
            !bean.isNatureChannel, self);
        TongDunManager.setTimeout(bean.tongDunTimeout);
        dispatchPrejudge(bean);
        prejudgeRequesting = false;
    }

    public void requestAttribution(PrejudgeCallback callback, boolean isMainThread) {
        // 内部归因开关检查：关闭内部归因时，跳过预判请求
        if (AdSdkInitializer.getSceneParams() != null && !AdSdkInitializer.getSceneParams().isEnableInnerAttribution()) {
            return;
        }
        //强制请求或第一次进入需要归因，请求网络
        if (isMainThread || TextUtils.isEmpty(activityChannel)) {
            //网络判断，无网络降级自然量
            if (!Machine.isNetworkOK(AdSdkInitializer.getApplication().getApplicationContext())) {
                PrejudgeNatureBean bean = new PrejudgeNatureBean();
                bean.code = -1;
                callback.onPrejudge(bean);
                return;
            }
            if (PrivacyController.getInstance().isPrivacyActive()) {
                // 走预判通道
                addCallback(callback);
                // 网络未准备好，暂存等待，等网络就绪再请求
                if (networkReady||PrivacyAgreementHelper.instance.isPending()) {
                    requestPrejudge();
                } else {
                    pendingPrejudge = true;
                }
            } else {
                if (prejudgeDenied) {
                    PrejudgeNatureBean deviceActivateBean = new PrejudgeNatureBean();
                    deviceActivateBean.code = -2;
                    callback.onPrejudge(deviceActivateBean);
                    return;
                }
                addCallback(callback);
                //用户同意隐私&& 有网
                if (agreementGranted && networkReady) {
                    requestActivate();
                } else {
                    //等同意了隐私再拉这条链路
                    pendingPrejudge = true;
                    //没同意隐私先登录
                    if (!agreementGranted) {
                        ModuleService.getService(IUserService.class).loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                            @Override
                            public void onResponse(WxUserLoginResult response) {
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        });
                    }
                }
            }
            return;
        }
        PrejudgeNatureBean bean = new PrejudgeNatureBean();
        bean.code = 200;
        bean.activityChannel = activityChannel;
        bean.isNatureChannel = isNatureChannel;
        bean.attributionType = attributionType;
        bean.isAttributionSuccess = isAttributionSuccess;
        callback.onPrejudge(bean);
    }

    private void dispatchPrejudge(PrejudgeNatureBean bean) {
        pendingPrejudge = false;
        if (PrivacyController.getInstance().isPrivacyCheckNeeded()) {
            if (bean.code == 200 && !bean.isNature()) {
                PrivacyController.getInstance().setPrivacyActive(false, true);
            }
        }
        if (callbacks != null) {
            for (PrejudgeCallback cb : callbacks) {
                cb.onPrejudge(bean);
            }
            callbacks.clear();
        }
    }

    private void addCallback(PrejudgeCallback callback) {
        if (callback == null) return;
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    // ==================== 上报方法 ====================



    /**
     * 切到主线程处理事件
     * @param netType 事件类型
     */
    public void postNetworkEvent(int netType) {
        ThreadUtils.runInUIThread(() -> onNetworkChanged(netType));
    }

    /**
     * 上报归因接口调用
     */
    private void reportAttribution(String apiType, String channel, boolean isNature,
                                   int attributionType, boolean isSuccess) {
        JSONObject param = new JSONObject();
        try {
            param.put(StringCipher.decrypt("Of1tsIZNW/SWX436ShD1WHgFwl2BeaV75uNnS7EiMwg="), apiType);
            param.put(StringCipher.decrypt("Of1tsIZNW/SWX436ShD1WKvmb2H9i+GgYGvp7Mt6W3s="), StringCipher.decrypt("xcwaSGY7ci6qcdvNhKnx5g=="));//
            param.put(StringCipher.decrypt("Of1tsIZNW/SWX436ShD1WKyRziwrYZHQ4xoCHUxMFWUM/MP9A3EDvihzfEwrWqFL"), channel);
            param.put(StringCipher.decrypt("Of1tsIZNW/SWX436ShD1WCIS7Fv7s434re+lr7piR1mGy+8kaSrsTa5MJtNxgPOY"), isNature);
            param.put(StringCipher.decrypt("Of1tsIZNW/SWX436ShD1WN0Jso9Wl9g+X6K2oV0YYRfUKXEHidNGIbkY3NoPyezv"), attributionType);
            param.put(StringCipher.decrypt("Of1tsIZNW/SWX436ShD1WF1imPx6Pud3X0X1xEv6qt8TlnF1CUzNTpzYjWrFqlXj"), isSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatsReporter.getInstance(AdSdkInitializer.getApplication()).trackOrQueue(StringCipher.decrypt("Of1tsIZNW/SWX436ShD1WCXY8oqaJb//6P0uE2fn7JI="), param);
    }

    /**
     * 上报归因接口失败
     */
    private void reportFailure(String apiType, String errorMsg) {
        JSONObject param = new JSONObject();
        try {
            param.put(StringCipher.decrypt("Of1tsIZNW/SWX436ShD1WHgFwl2BeaV75uNnS7EiMwg="), apiType);
            if (errorMsg == null) {
                errorMsg = StringCipher.decrypt("eux41wMfCR5VQRaM1s+tGQ==");//
            }
            param.put(StringCipher.decrypt("Of1tsIZNW/SWX436ShD1WKvmb2H9i+GgYGvp7Mt6W3s="), errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatsReporter.getInstance(AdSdkInitializer.getApplication()).trackOrQueue(StringCipher.decrypt("Of1tsIZNW/SWX436ShD1WCXY8oqaJb//6P0uE2fn7JI="), param);
    }

    /**
     * code 在配置列表内时发起请求
     */
    public void requestPrejudgeWithCode(int code, String result) {
        Application application = AdSdkInitializer.getApplication();
        if (application == null) {
            return;
        }
        // 校验 code 是否在配置列表中
        if (activateBean != null && activateBean.customizeCodeList != null && !activateBean.customizeCodeList.isEmpty()) {
            if (!activateBean.customizeCodeList.contains(String.valueOf(code))) {
                return;
            }
        }
        new DevicePrejudgeNetController(application).requestWithCode(code, result);
    }
}
