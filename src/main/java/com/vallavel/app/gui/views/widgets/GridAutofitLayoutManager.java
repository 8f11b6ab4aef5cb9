/*
 * Recomputes the span count from the current width before every layout pass, so the number of
 * columns follows size changes such as rotation.
 */
package com.vallavel.app.gui.views.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Grid with as many columns of columnWidth pixels as the width holds.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

    private final int mColumnWidth;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        mColumnWidth = columnWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first measure the width is 0 and the count stays 1. For example, 1080 px
        // minus 32 px of padding over 300 px columns gives 3, and a width narrower than one column
        // still gives 1. columnWidth must be positive.
        if (width > 0) {
            setSpanCount(Math.max(1, width / mColumnWidth));
        }
        super.onLayoutChildren(recycler, state);
    }
}
