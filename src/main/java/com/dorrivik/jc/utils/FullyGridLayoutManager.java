/*
 * A GridLayoutManager with the given span count and the superclass's default vertical orientation.
 * Everything about layout and measuring comes from GridLayoutManager.
 */
package com.dorrivik.jc.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that measures to all its rows, for a list inside a scrolling page (GridLayoutManager's
 * auto-measure does this with a wrap_content list).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
