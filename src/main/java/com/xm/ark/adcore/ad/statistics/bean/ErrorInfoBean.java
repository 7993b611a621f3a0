package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * description: 广告请求失败的error统计数据
 */
public class ErrorInfoBean extends BaseResponseBean {

    /**
     * 错误类型
     */
    @JSONField(name = "error_type")
    public String errorType;
    /**
     * 错误来源
     */
    @JSONField(name = "error_src")
    public String errorSrc;
    /**
     * 结果信息
     */
    @JSONField(name = "result_info")
    public String resultInfo;
}
