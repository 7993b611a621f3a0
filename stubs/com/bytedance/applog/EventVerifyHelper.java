package com.bytedance.applog;

/**
 * Stands for RangersAppLog's event-verify sender (not served): the verify server is not rebuilt, so
 * nothing is sent; it answers that the event did not go out.
 */
public class EventVerifyHelper {

    public static boolean sendEvent(Object engine, String eventName) {
        return false;
    }
}
