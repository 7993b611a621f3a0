package com.quavafen.wallpaper.wxshow.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationx2 extends RecyclerView.ItemDecoration {

    int spacing = 0;

    public ItemDecorationx2(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.top = spacing;
        int position = recyclerView.getChildAdapterPosition(view);
        if (position % 2 == 0) {
            rect.left = spacing;
            rect.right = spacing / 2;
        } else {
            rect.right = spacing;
            rect.left = spacing / 2;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
