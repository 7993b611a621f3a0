package com.quavafen.stepaward.business.web;

import wendu.dsbridge.CompletionHandler;

/**
 * 抖音内容页 JS 回调: 各包装类 (NoArg/Unit/StringCallbackWrapper) 经此结束挂起的 JS 调用
 */
public class DouYinWebInterface {

    /** 无返回值结束 (无参与 Kotlin Unit 回调) */
    public static void complete(CompletionHandler handler) {
        handler.complete();
    }

    /** 带字符串结果结束 */
    @SuppressWarnings("unchecked")
    public static void complete(CompletionHandler handler, String result) {
        handler.complete(result);
    }
}
