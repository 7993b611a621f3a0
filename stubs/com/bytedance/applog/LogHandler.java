package com.bytedance.applog;

/**
 * Stands for RangersAppLog's log callback (not served).
 */
public interface LogHandler {

    void log(String msg, Throwable t);
}
