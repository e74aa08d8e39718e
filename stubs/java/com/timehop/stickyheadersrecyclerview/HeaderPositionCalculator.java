/*
 * Stand-in for sticky-headers-recyclerview (com.timehop.stickyheadersrecyclerview; the served 0.4.3
 * is built on android.support.v7.widget.RecyclerView): decides where headers belong: before the
 * first item of each header id, and over the item at the leading edge of the list (the sticky one).
 */
package com.timehop.stickyheadersrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.caching.HeaderProvider;
import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

public class HeaderPositionCalculator {
    private final StickyRecyclerHeadersAdapter adapter;
    private final HeaderProvider headerProvider;
    private final OrientationProvider orientationProvider;
    private final DimensionCalculator dimensionCalculator;

    public HeaderPositionCalculator(StickyRecyclerHeadersAdapter adapter, HeaderProvider headerProvider,
                                    OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.dimensionCalculator = dimensionCalculator;
    }

    /** True when the item starts a header group: its id differs from the item laid out before it. */
    public boolean hasNewHeader(int position, boolean isReverseLayout) {
        if (position < 0 || position >= adapter.getItemCount()) return false;
        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) return false;
        int previous = position + (isReverseLayout ? 1 : -1);
        boolean first = isReverseLayout ? position == adapter.getItemCount() - 1 : position == 0;
        return first || adapter.getHeaderId(previous) != headerId;
    }

    /** True for the item at the list's leading edge (the top of a vertical list), when it has a header. */
    public boolean hasStickyHeader(View itemView, int orientation, int position) {
        if (position < 0 || position >= adapter.getItemCount() || adapter.getHeaderId(position) < 0) return false;
        if (!(itemView.getParent() instanceof RecyclerView)) return false;
        return leadingChild((RecyclerView) itemView.getParent(), orientation) == itemView;
    }

    /** The laid-out item nearest the leading edge that still shows inside the padding. */
    private View leadingChild(RecyclerView parent, int orientation) {
        boolean vertical = orientation == LinearLayoutManager.VERTICAL;
        boolean reverse = orientationProvider.isReverseLayout(parent);
        int min = vertical ? parent.getPaddingTop() : parent.getPaddingLeft();
        int max = vertical ? parent.getHeight() - parent.getPaddingBottom() : parent.getWidth() - parent.getPaddingRight();
        View best = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == RecyclerView.NO_POSITION) continue;
            int start = vertical ? child.getTop() : child.getLeft();
            int end = vertical ? child.getBottom() : child.getRight();
            if (end <= min || start >= max) continue;
            if (best == null) {
                best = child;
            } else if (reverse ? end > (vertical ? best.getBottom() : best.getRight())
                    : start < (vertical ? best.getTop() : best.getLeft())) {
                best = child;
            }
        }
        return best;
    }
}
