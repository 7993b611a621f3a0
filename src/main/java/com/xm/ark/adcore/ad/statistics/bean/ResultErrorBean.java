package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * description: 结果解析异常的统计数据
 *
 */
public class ResultErrorBean extends BaseResponseBean {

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
}
