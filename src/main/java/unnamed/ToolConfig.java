package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 工具库读取的应用配置（ARouter 服务 /toolconfig/config，由 ToolConfigProvider 实现）
 */
public interface ToolConfig extends IProvider {

    int getExtraFlags();

    int getAppId();

    int getAppVersionCode();

    int getVersionCode();

    int getStoreId();

    int getNetMode();

    String getChannel();

    String getBrand();

    String getProductId();

    String getPrdId();

    String getMacAddress();

    String getUserId();

    String getSsoId();

    String getImei();

    String getCdid();

    String getSerialNumber();

    String getRegion();

    String getAppKey();

    String getPackageName();

    String getUserAgent();

    String getSdkVersion();

    String getDeviceId();

    boolean isDisableAndroidId();

    String getOaid();

    String getEngineVersion();
}
