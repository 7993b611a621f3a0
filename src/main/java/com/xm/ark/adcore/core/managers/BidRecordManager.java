package com.xm.ark.adcore.core.managers;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

/**
 * 竞价结果记录: 每个竞价广告源加载完成后上报
 */
public final class BidRecordManager {
    private static final BidRecordManager INSTANCE = new BidRecordManager();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    public void notifyLoaded(boolean success, String sessionId, String sourceSessionId, String adPosId, String positionId,
                             int positionType, double trueEcpm, String sourceId, boolean cached, long time) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("success", success);
            json.put("session_id", sessionId);
            json.put("source_session_id", sourceSessionId);
            json.put("ad_pos_id", adPosId);
            json.put("placement_id", positionId);
            json.put("position_type", positionType);
            json.put("true_ecpm", trueEcpm);
            json.put("source_id", sourceId);
            json.put("cached", cached);
            json.put("time", time);
            service.trackEvent("ad_bid_record", json);
        } catch (Exception ignored) {
        }
    }
}
