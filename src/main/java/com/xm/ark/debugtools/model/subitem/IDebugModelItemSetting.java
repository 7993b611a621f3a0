package com.xm.ark.debugtools.model.subitem;

/**
 * 调试项的设置: 每种调试项在此基础上加自己的取值与回调
 */
public interface IDebugModelItemSetting {
    String showTitle();
}
