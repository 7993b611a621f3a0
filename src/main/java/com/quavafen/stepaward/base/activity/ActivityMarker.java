package com.quavafen.stepaward.base.activity;

/**
 * 标记接口: 由 Activity 实现的页面视图
 */
public interface ActivityMarker {
}
