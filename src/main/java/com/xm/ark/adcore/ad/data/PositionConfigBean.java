package com.xm.ark.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

/**
 * 广告位配置 (服务器下发, fastjson 解析): 广告位信息与各广告源配置
 */
@Data
public class PositionConfigBean implements Serializable {
    private ArrayList<PositionConfigItem> adConfig;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String cpAdPosId;
    private String crowdId;
    private String limitStg;
    private String moduleId;
    private String moduleName;
    private String stgId;
    private String stgName;
    private String vAdPosId;
    private String vadPosName;
    private boolean cache;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean localCacheConfig;

    public boolean isEmpty() {
        return adConfig == null || adConfig.isEmpty();
    }

    /** 一个广告源的配置 */
    @Data
    public static class PositionConfigItem implements Serializable {
        private String adPlatform;
        private String adId;
        private String sourceId;
        private double ecpm;
        private int priorityS;
        private int weightL;
        /** 0 普通瀑布流, 1 客户端竞价, 2 服务端竞价, 3 多阶底价 */
        private int bidType;
        private long cacheTime;
    }
}
