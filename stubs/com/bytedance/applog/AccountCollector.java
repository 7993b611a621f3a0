package com.bytedance.applog;

/**
 * Stands for RangersAppLog's AccountCollector (not served): the base that AccountInfoCollector extends.
 */
public class AccountCollector {
}
