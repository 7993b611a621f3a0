package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * description: 广告返回为空的统计的数据
 */
public class AdPosResultBean extends BaseResponseBean {

    /**
     * 错误类型
     */
    @JSONField(name = "error_type")
    public String errorType;
    /**
     * 结果信息
     */
    @JSONField(name = "result_info")
    public String resultInfo;
    /**
     * 广告位id
     */
    @JSONField(name = "adpos_id")
    public String adposId;
}
