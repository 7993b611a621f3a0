package com.bytedance.applog;

/**
 * Stands for RangersAppLog's ViewDrawHelper (not served): nothing to prepare on this side.
 */
public class ViewDrawHelper {

    public static void prepare() {
    }
}
