/*
 * Lets each data item report an integer type so a list can choose how to show it.
 */
package com.chad.library.adapter.base.entity;

/**
 * 多类型数据对象
 */
public interface MultiItemEntity {
    int getItemType();
}
