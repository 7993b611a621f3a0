package com.xm.ark.adcore.ad.statistics.bean;

/**
 * description: ad 请求的 response 的基础的bean
 */
public abstract class BaseResponseBean {


}
