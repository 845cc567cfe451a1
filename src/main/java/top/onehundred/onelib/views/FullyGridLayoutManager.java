package top.onehundred.onelib.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that takes the height of all its rows (auto-measure) and does not scroll itself, for a
 * grid inside a scrolling page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Vertical scrolling is left to the enclosing page.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
