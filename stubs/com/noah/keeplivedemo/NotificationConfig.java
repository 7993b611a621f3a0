package com.noah.keeplivedemo;

/**
 * Stands for the noah keep-alive library's NotificationConfig (not served): the code only uses it as a
 * field type of AppConfig, so it has no members.
 */
public class NotificationConfig {
}
