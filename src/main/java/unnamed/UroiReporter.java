package unnamed;

import com.xm.ark.adcore.core.AdSdkInitializer;

/**
 * 穿山甲 UROI 上报. 该 SDK 不在本应用中 (hasCsjUroiSdkInit 为 false), 事件作为 SDK 统计事件上传
 */
public final class UroiReporter {
    private UroiReporter() {
    }

    public static void report(UroiAdEvent event) {
        if (AdSdkInitializer.getApplication() != null) {
            StatsUploader.getInstance(AdSdkInitializer.getApplication()).track("uroi_ad", event.data);
        }
    }
}
