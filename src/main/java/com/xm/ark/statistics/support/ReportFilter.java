package com.xm.ark.statistics.support;

import org.json.JSONObject;

public abstract interface ReportFilter
{
    boolean shouldReport(String event, JSONObject properties);
}
