/*
 * Callbacks for dragging a list item: one when the drag starts, one for each move over another
 * holder with both positions, and one when it ends.
 */
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {

    void onItemDragMoving(RecyclerView.ViewHolder source, int sourcePos ,
                          RecyclerView.ViewHolder target, int targetPos);

    void onItemDragEnd(RecyclerView.ViewHolder source, int pos);

    void onItemDragStart(RecyclerView.ViewHolder source, int pos);
}
