package com.obraren.tool.statistics.internal.crashreport;

/**
 * 崩溃发生后如何告知用户
 */
public enum ReportingInteractionMode {
    /** 不提示，直接保存待上报 */
    SILENT,
    /** 发一条通知 */
    NOTIFICATION
}
