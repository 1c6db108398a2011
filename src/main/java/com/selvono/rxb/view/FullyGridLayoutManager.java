package com.selvono.rxb.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that takes the full height of all its rows when its list is wrap_content inside a
 * scrolling page (the image grids of the forms): the RecyclerView's auto-measure lays every row
 * out when the height is not bounded, so the page, not the grid, scrolls.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
