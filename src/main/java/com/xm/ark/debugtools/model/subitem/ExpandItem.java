package com.xm.ark.debugtools.model.subitem;

/**
 * 可选值列表中的一项: 显示名与数据
 */
public interface ExpandItem {
    String showTitle();

    Object data();
}
