package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.xm.ark.adcore.core.MdidInfo;
import com.obraren.tool.bucket.BucketConfig;

@Route(path = "/toolconfig/config")
public class ToolConfigProvider implements ToolConfig  {
    @Override
    public void init(Context context) {
    }
    @Override
    public int getExtraFlags() {
        for (int i = 0; i < 10; i++) {}
        return 0;
    }
    @Override
    public int getAppId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
        return 60041;
    }

    @Override
    public int getAppVersionCode() {
        if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return 22891;
    }

    @Override
    public int getVersionCode() {
        int result = BucketConfig.getInstance().getVersionCode();
        if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return result;
    }

    @Override
    public int getStoreId() {
        int result = BucketConfig.getInstance().getStoreId();
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    @Override
    public int getNetMode() {
        int result = BucketConfig.getInstance().getNetMode();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
        return result;
    }

    @Override
    public String getChannel() {
        String result = BucketConfig.getInstance().getChannel();
        if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch"); }
        return result;
    }

    @Override
    public String getBrand() {
        String result = BucketConfig.getInstance().getBrand();
        if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return result;
    }

    @Override
    public String getProductId() {
        String result = BucketConfig.getInstance().getProductId();
        if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return result;
    }

    @Override
    public String getPrdId() {
        String result = BucketConfig.getInstance().getPrdId();
        if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return result;
    }

    @Override
    public String getMacAddress() {
        String result = BucketConfig.getInstance().getMacAddress();
        if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch"); }
        return result;
    }

    @Override
    public String getUserId() {
        String result = BucketConfig.getInstance().getUserId();
        if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return result;
    }

    @Override
    public String getSsoId() {
        String result = BucketConfig.getInstance().getSsoId();
        if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return result;
    }

    @Override
    public String getImei() {
        String result = BucketConfig.getInstance().getImei();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
        return result;
    }

    @Override
    public String getCdid() {
        MdidInfo mdidInfo = AdSdkInitializer.getMdidInfo();
        if (mdidInfo != null) {
            String result = mdidInfo.getCdid();
            if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
            return result;
        }
        if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return "";
    }

    @Override
    public String getSerialNumber() {
        String result = BucketConfig.getInstance().getSerialNumber();
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    @Override
    public String getRegion() {
        String result = BucketConfig.getInstance().getRegion();
        if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return result;
    }

    @Override
    public String getAppKey() {
        String result = BucketConfig.getInstance().getAppKey();
        if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return result;
    }

    @Override
    public String getPackageName() {
        String result = BucketConfig.getInstance().getPackageName();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
        return result;
    }

    @Override
    public String getUserAgent() {
        String result = BucketConfig.getInstance().getUserAgent();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
        return result;
    }

    @Override
    public String getSdkVersion() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println("i am a java"); }
        return "2.28.9.1";
    }

    @Override
    public String getDeviceId() {
        String result = BucketConfig.getInstance().getDeviceId();
        if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch"); }
        return result;
    }

    @Override
    public boolean isDisableAndroidId() {
        boolean result = com.xm.ark.adcore.core.AdSdkInitializer.isActivated();
        if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch"); }
        return result;
    }

    @Override
    public String getOaid() {
        MdidInfo mdidInfo = AdSdkInitializer.getMdidInfo();
        if (mdidInfo != null) {
            String result = mdidInfo.getOaid();
            for (int i = 0; i < 10; i++) {}
            return result;
        }
        for (int i = 0; i < 10; i++) {}
        return "";
    }

    @Override
    public String getEngineVersion() {
        if (0x4000000L > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return "6.0.0.4.1";
    }
}
