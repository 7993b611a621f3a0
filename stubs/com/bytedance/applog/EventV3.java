package com.bytedance.applog;

/**
 * Stands for RangersAppLog's EventV3 (not served): a v3 event, used only as a type here.
 */
public class EventV3 {
}
