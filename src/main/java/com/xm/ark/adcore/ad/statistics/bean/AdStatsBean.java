/*
 * Mutable bean that gathers one ad request's report data: ids, position, outcome, timing, error
 * details, shown text and pricing. Callers fill it through setters. classifyStatusCode stores a
 * status code and derives errorCategory from it in one call. getElapsedTime and getLoadDuration
 * each compute a duration by subtracting startTime from an end time, so startTime must be set
 * before either is read.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/**
 * description: 上报请求的数据 请求的bean
 */
public class AdStatsBean {

    private String pageId;

    private String adType;

    private String adId;

    private String adSource;
    private String position;
    /**
     * Boxed, so it stays null until setSuccess is called, which is distinct from an explicit
     * false.
     */
    private Boolean success;
    private int retryCount;
    private boolean cached;
    private int statusCode;
    private int errorCode;
    private String errorMessage;
    private String errorType;
    private long startTime;
    /**
     * Boxed so that null can mean no end time was recorded; getElapsedTime checks for this null.
     */
    private Long endTime;
    private int showCount;
    private String title;
    private String content;
    private String subtitle;
    private boolean visible;
    private double price;
    private double ecpm;
    private int errorCategory;//错误分类
    private String resultInfo;
    private long clickTime;
    /**
     * Primitive with a default of 0, so an unset value is indistinguishable from a real 0 in
     * getLoadDuration.
     */
    private long loadEndTime;
    private int sortIndex;
    private int resultLayer;//命中的分层序号
    private int loadType;
    private String adSlot;

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public int getErrorCategory() {
        return errorCategory;
    }

    public void setErrorCategory(int errorCategory) {
        this.errorCategory = errorCategory;
    }

    /**
     * 记录状态码，并按状态码划分错误类别（1、2、3、4）
     */
    public void classifyStatusCode(int statusCode) {

        // Stores the raw code first, so this method always sets statusCode and errorCategory
        // together.
        setStatusCode(statusCode);

        // Category 1 is exactly 501, 502, 503, 504, 506 and 507; for example 502 gives 1, while
        // 505 and 508 are not in this list.
        if (statusCode == 503
                || statusCode == 501
                || statusCode == 502
                || statusCode == 504
                || statusCode == 507
                || statusCode == 506) {

            setErrorCategory(1);
        } else if (statusCode == 500
                || statusCode == 509
                || statusCode == 505) {

            // Category 2 is exactly 500, 505 and 509; for example 505 gives 2.
            setErrorCategory(2);
        } else if (statusCode >= 1000) {

            // Any code of 1000 or more gives 3, for example 1200. The explicit lists above are all
            // below 1000, so the order of the checks does not change this result.
            setErrorCategory(3);
        } else {
            // Every other code gives 4, including 200, 404, 508, 0 and negative values.
            setErrorCategory(4);
        }
    }

    /**
     * Returns endTime minus startTime in whatever unit callers store; for example start 1000 and
     * end 1350 give 350. If startTime was never set, it is 0 and the result equals endTime.
     */
    public long getElapsedTime() {
        if (endTime != null) {
            return endTime - startTime;
        }
        // -1 signals that endTime is null, meaning no end was recorded.
        return -1;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * Has no unset check, unlike getElapsedTime: start 1000 and loadEndTime 1800 give 800, but if
     * setLoadEndTime was never called the result is -startTime, here -1000.
     */
    public long getLoadDuration() {
        return loadEndTime - startTime;
    }

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public long getLoadEndTime() {
        return loadEndTime;
    }

    public String getAdSlot() {
        return adSlot;
    }

    public void setAdSlot(String adSlot) {
        this.adSlot = adSlot;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    /**
     * Returns the matched layer index, which is 0 until setResultLayer is called because no
     * default is assigned.
     */
    public int getResultLayer() {
        return resultLayer;
    }

    public void setResultLayer(int resultLayer) {
        this.resultLayer = resultLayer;
    }
}
