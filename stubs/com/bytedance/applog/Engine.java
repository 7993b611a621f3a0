package com.bytedance.applog;

/**
 * Stands for RangersAppLog's Engine (not served): the worker host, used only as a type here.
 */
public class Engine {
}
