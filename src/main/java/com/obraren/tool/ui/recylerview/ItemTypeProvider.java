package com.obraren.tool.ui.recylerview;

/**
 * RecyclerView的Item类型提供者
 *
 */
public interface ItemTypeProvider {
    int getItemType();
}
