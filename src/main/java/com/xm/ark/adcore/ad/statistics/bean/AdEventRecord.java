/*
 * Holds one ad event's times, retry count, type, id, ad bean and status flags. Lombok generates
 * accessors, equals and hashCode over these fields.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * AdEventRecord 事件记录
 */
@Data
@EqualsAndHashCode
public class AdEventRecord {
    private long eventTime;
    private long timestamp;
    private int retryTimes;
    private int eventType;
    private String eventId;
    private StatisticsAdBean adBean;
    private volatile boolean uploaded;
    private boolean reported;
    private boolean finished;
    private boolean allowedByRate;
}
