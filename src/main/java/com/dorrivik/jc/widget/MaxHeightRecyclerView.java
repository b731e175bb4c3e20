/*
 * Caps the height the RecyclerView may measure to, with the cap read once from android:maxHeight
 * at construction.
 */
package com.dorrivik.jc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView no taller than its android:maxHeight; it scrolls beyond that.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private final int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // Without the attribute the cap is Integer.MAX_VALUE >> 2, large enough not to limit, yet
        // small enough to fit a MeasureSpec size.
        maxHeight = a.getDimensionPixelSize(0, Integer.MAX_VALUE >> 2);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An UNSPECIFIED parent gives no usable size, so the cap alone applies; otherwise the
        // smaller wins, e.g. a 600 px cap under a 900 px parent gives AT_MOST 600.
        int size = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? maxHeight
                : Math.min(maxHeight, MeasureSpec.getSize(heightSpec));
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST));
    }
}
