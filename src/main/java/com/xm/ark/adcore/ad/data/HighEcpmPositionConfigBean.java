package com.xm.ark.adcore.ad.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 高价广告池的广告位配置
 */
@Data
public class HighEcpmPositionConfigBean implements Serializable {
    private HighEcpmPositionConfigItem config;

    /** 高价池中一个广告位: 配置加上竞价底价 */
    @Data
    @lombok.EqualsAndHashCode(callSuper = true)
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public Double bidLimitEcpm;
        public String errorMsg;

        public boolean isSuccess() {
            return errorMsg == null || errorMsg.isEmpty();
        }
    }
}
