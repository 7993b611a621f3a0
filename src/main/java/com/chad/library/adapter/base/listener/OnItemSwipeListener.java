/*
 * Callbacks around swiping a list item: its start, each drawn movement with its dX and dY offsets
 * on a canvas, the finished swipe, and the reset of its view.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder source, int pos);

    void clearView(RecyclerView.ViewHolder source, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder source, float dX, float dY, boolean isCurrentlyActive);

    void onItemSwiped(RecyclerView.ViewHolder source, int pos);

}
