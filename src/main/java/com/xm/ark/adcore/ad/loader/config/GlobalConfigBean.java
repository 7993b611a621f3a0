package com.xm.ark.adcore.ad.loader.config;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告相关全局配置
 */
public class GlobalConfigBean {


    public static final int STATUS_ENABLE = 1;
    public static final int STATUS_DISABLE = 0;

    /**
     * 需要全链路进行曝光统计的开关选项列表
     */
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    /**
     * 是否只要指定用户组内容发起数据统计
     */
    @JSONField(name = "uploadMarkStatus")
    public int onlySpecialGroupUploadStatistics;

    /**
     * 需要过滤上报数据的存储字段
     */
    @JSONField(name = "filterEventList")
    public List<String> filterUploadEventList;

    /**
     * 广告请求频控策略
     */
    @JSONField(name = "adReqFreqConfigDto")
    public FrequencyConfig adFrequencyConfig;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdType> configs;

    /**
     * 竞价胜利时的价格
     */
    @JSONField(name = "wiPrice")
    public String winPrice;

    /**
     * 竞价失败时的价格
     */
    @JSONField(name = "faPrice")
    public String lossPrice;

    /**
     * 预加载上报广告源相关缺失字段的数据
     */
    @JSONField(name = "uploadMissPosition")
    public List<String> sourceRequestUploadMissPosition;

    /**
     * 广告源请求上报比例，百分比
     */
    @JSONField(name = "uploadRate")
    public Integer sourceRequestRate;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    /**
     * 关闭的广告位列表
     */
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;


    /**
     * 竞价缓存时长 ，单位：分钟
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTimeMinute;

    @JSONField(name = "projectId")
    public String projectId;

    public static class PositionAdType {
        /**
         * 广告类型
         */
        @JSONField(name = "adType")
        public int adType;
        /**
         * 广告位id
         */
        @JSONField(name = "id")
        public int positionId;

        /**
         * 过期时间
         */
        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * 超时时间，单位：毫秒
         */
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * 分层最优等待时间，单位：毫秒
         */
        @JSONField(name = "stratifyBestWaiting")
        public int stratifyBestWaiting;

        public static PositionAdType createDefault() {
            PositionAdType positionAdType = new PositionAdType();
            positionAdType.expireTime = 30;
            positionAdType.overTime = 5000;
            return positionAdType;
        }
    }

    public static final class ImpressionLimit {
        /**
         * 广告位类型
         */
        @JSONField(name = "adPositionType")
        public String adPositionType;
        /**
         * 平台限制列表
         */
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    public static final class PlatformLimit {
        /**
         * 平台渠道名
         */
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        /**
         * 限制时长
         */
        @JSONField(name = "limitedTime")
        public int limitedTime;
        /**
         * 限制当前 platform 参与竞价过程
         */
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    public static class FrequencyConfig {
        /**
         * 频控时长
         */
        @JSONField(name = "freqTime")
        public int freqTime;
        /**
         * 广告id频控上限 单位：次
         */
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        /**
         * 广告源缺失广告的跳过率 单位：百分比
         */
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        /**
         * 广告源缺失指定受众列表
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        /**
         * 是否合并广告源的无效曝光策略
         */
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        /**
         * 分享开关
         */
        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        /**
         * 分享的 ecpm 阈值
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        /**
         * 高价位广告未曝光回收策略状态
         */
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        /**
         * 高价位广告未展示阈值
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmPosition> highPriceUnShowRecycleFields;

        /**
         * 高价位广告后台回调变现状态
         */
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        /**
         * 高价位广告后台回调变现时限
         */
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        /**
         * 是否开启竞价缓存策略
         */
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
    }

    public static class EcpmPosition {
        /**
         * 广告位类型
         */
        @JSONField(name = "positionType")
        public int positionType;
        /**
         * 广告未展示价格阈值
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    public static String listToString(List<?> list) {
        StringBuilder result = new StringBuilder();
        result.append(StringCipher.decode("xyWtPdHWVwVPKfUo8Rlpww=="));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                result.append(item.toString()).append(StringCipher.decode("vaCqIu14F2AJH3Yj0OwM6Q=="));
            }
        }
        result.append(StringCipher.decode("JRvMt89+i8wvvhbezZftHA=="));
        return result.toString();
    }

}
