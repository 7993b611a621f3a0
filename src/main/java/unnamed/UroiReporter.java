package unnamed;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * UROI 广告事件上报: 穿山甲 UROI SDK 不在本应用中, 事件交给 SDK 的事件跟踪 (SensorsData)
 */
public final class UroiReporter {
    static final String EVENT_UROI_AD = "uroi_ad";

    private UroiReporter() {
    }

    public static void report(UroiAdEvent event) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (event != null && service != null) {
            service.trackEvent(EVENT_UROI_AD, event.fields);
        }
    }
}
