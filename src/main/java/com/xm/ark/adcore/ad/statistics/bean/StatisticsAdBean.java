package com.xm.ark.adcore.ad.statistics.bean;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import lombok.Data;

/**
 * 一次广告请求/展示的统计数据
 */
@Data
public class StatisticsAdBean {
    private String sessionId;
    private String mSessionId;
    private String adPosId;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String adModule;
    private String adModuleName;
    private String sourceId;
    private String placementId;
    private String placementRequestId;
    private String csjRequestId;
    private String priority;
    private double adEcpm;
    private double adEcpmReveal;
    private double trueEcpm;
    private boolean openShare;
    private long startRequestTime;
    private long finishRequestTime;
    private long adRequestTake;
    private long cacheTake;
    private long s2sRequestPriceTime;
    private long s2sStartRequestMaterialTime;
    private long stratifyBestWaiting;
    private int configResultCode;
    private String configResultMessage;
    private int fillCount;
    private int unitRequestNum;
    private String unitRequestType;
    private int preloadType;
    private String loadMode;
    private String stgType;
    private boolean useLocalStg;
    private int targetAdWorkerHashCode;
    private String cachePlacementId;
    private double cachePlacementEcpm;
    private int cachePlacementPriority;
    private String cacheSourceId;
    private String currentPlacementId;
    private double currentPlacementEcpm;
    private String currentPlacementPriority;
    private String currentSourceId;
    private double adPoolCachePlacementEcpm;
    private double winAdPoolCachePlacementEcpm;
    private JSONObject eventDataJsonObject;

    /** 由广告位配置填充通用字段 */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean config) {
        StatisticsAdBean bean = new StatisticsAdBean();
        if (config != null) {
            bean.setAdPosName(config.getAdPosName());
            bean.setAdPositionType(config.getAdPositionType());
            bean.setAdPositionTypeName(config.getAdPositionTypeName());
            bean.setAdModule(config.getModuleId());
            bean.setAdModuleName(config.getModuleName());
        }
        return bean;
    }
}
