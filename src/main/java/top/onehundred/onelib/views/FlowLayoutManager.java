/*
 * Lays out every item once, in adapter order, and wraps rows like text within the width inside the
 * padding. It records the height the rows take up. No scroll methods are overridden, so it does
 * not scroll, and a view is created for every item on each layout pass.
 */
package top.onehundred.onelib.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places the items left to right, starting a new row when the next one does not fit.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Moves all current views into the scrap first, so each pass starts empty and
        // getViewForPosition can reuse them.
        detachAndScrapAttachedViews(recycler);
        // Only the width inside the padding counts; item positions are kept relative to the
        // top-left padding corner.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = 0;
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int itemWidth = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int itemHeight = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // The left > 0 check keeps an item wider than the row on a row of its own instead of
            // wrapping before it. For example, with width 300 and three items of width 120, the
            // third (left 240) starts a new row whose top is the first row's height.
            if (left > 0 && left + itemWidth > width) {
                left = 0;
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(view, getPaddingLeft() + left, getPaddingTop() + top,
                    getPaddingLeft() + left + itemWidth, getPaddingTop() + top + itemHeight);
            left += itemWidth;
            // A row is as tall as its tallest item, so shorter items in it leave a gap below.
            rowHeight = Math.max(rowHeight, itemHeight);
        }
        // Adds the last row's height here, because only a wrap adds rowHeight to top. For zero
        // items this gives 0.
        totalHeight = top + rowHeight;
    }

    /** The rows' total height after the last layout, without paddings. */
    public int getTotalHeight() {
        return totalHeight;
    }
}
