package com.obraren.tool.bucket;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.channel.library.ApkChannelReader;

import java.util.Locale;

/**
 * 工具库读取的应用与设备信息（ToolConfigProvider 的数据来源）：
 * 产品号、渠道、用户标识取自宿主给广告 SDK 的参数，其余读自应用与设备
 */
public class BucketConfig {

    private static final BucketConfig INSTANCE = new BucketConfig();

    public static BucketConfig getInstance() {
        return INSTANCE;
    }

    private static Application app() {
        return Utils.getApp();
    }

    private static SceneAdParams params() {
        SceneAdParams params = AdSdkInitializer.getSceneParams();
        return params != null ? params : new SceneAdParams();
    }

    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        try {
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return params().getAppVersionCode();
        }
    }

    /** 应用商店编号：渠道包未标明时为 0 */
    public int getStoreId() {
        return 0;
    }

    /** 网络环境：0 正式服，1 测试服（调试包） */
    public int getNetMode() {
        return params().isDebug() ? 1 : 0;
    }

    public String getChannel() {
        String channel = params().getChannel();
        return channel != null ? channel : ApkChannelReader.getChannelOrDefault(app(), "");
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getProductId() {
        return getPrdId();
    }

    public String getPrdId() {
        String prdId = params().getPrdid();
        return prdId != null ? prdId : "";
    }

    public String getMacAddress() {
        try {
            return DeviceUtils.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public String getUserId() {
        String userId = params().getUserIdentify();
        return userId != null ? userId : "";
    }

    /** 宿主未提供单点登录号与 appKey，均为空 */
    public String getSsoId() {
        return "";
    }

    /** 不申请电话权限，IMEI 为空 */
    public String getImei() {
        return "";
    }

    @SuppressWarnings("deprecation")
    public String getSerialNumber() {
        return Build.SERIAL;
    }

    public String getRegion() {
        return Locale.getDefault().getCountry();
    }

    public String getAppKey() {
        return "";
    }

    public String getPackageName() {
        return app().getPackageName();
    }

    public String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        if (params().isDisableAndroidId()) {
            return "";
        }
        String androidId = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : "";
    }
}
