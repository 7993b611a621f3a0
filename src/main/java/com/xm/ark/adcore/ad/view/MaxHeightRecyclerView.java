/*
 * A RecyclerView whose height can be capped by a maxHeight XML attribute, applied in onMeasure as
 * an AT_MOST limit.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    /**
     * This constructor reads no attributes, so maxHeight stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        // If the attribute is absent, the current value of 0 is kept. match_parent and
        // wrap_content come back negative, which also disables the cap.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);

        a.recycle();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // When a cap is set, the parent's height spec is replaced entirely, so the list can grow
        // to maxHeight even where the parent offered less. A value of 0 or below passes the spec
        // through unchanged.
        int hSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, hSpec);
    }
}
