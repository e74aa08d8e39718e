/*
 * Estimates scroll offsets and heights for a RecyclerView driven by a LinearLayoutManager, or a
 * subclass of it, using only the item views currently laid out. Any other layout manager makes the
 * casts throw ClassCastException.
 */
package kr.co.lantadex.util.decoration;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollHelper {

    /**
     * Assumes every item is as tall as the first visible child. For example, position 5 with a
     * height of 120 px gives 600. Returns 0 with no manager or no children.
     */
    public static int getScrollY(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null || recyclerView.getChildAt(0) == null) {
            return 0;
        }
        View firstVisibleItem = recyclerView.getChildAt(0);
        int firstVisibleItemHeight = firstVisibleItem.getHeight();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        return firstVisibleItemPosition * firstVisibleItemHeight;
    }

    /**
     * Returns the view at adapter position 0 only while that position is the first visible one,
     * otherwise null.
     */
    public static View getHeaderView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager != null &&
                layoutManager.findFirstVisibleItemPosition() == 0 ?
               layoutManager.findViewByPosition(0) : null;
    }

    /**
     * Sums the heights of positions 0 to lastOffset-1, where positions that are not laid out count
     * as 0. It then adds the bottom of the child at index lastOffset, which is a child index, not
     * an adapter position.
     */
    public static int getScrolledHeight(RecyclerView recyclerView, int lastOffset) {
        int height = 0;
        for (int index = 0; index < lastOffset; index++) {
            height += getItemHeight(recyclerView, index);
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return height;
        }
        View firstChildView = layoutManager.getChildAt(lastOffset);
        return firstChildView != null ? height + firstChildView.getBottom() : height;
    }

    public static int getHeaderHeight(RecyclerView recyclerView, int headerCount) {
        int height = 0;
        for (int index = 0; index < headerCount; index++) {
            height += getItemHeight(recyclerView, index);
        }
        return height;
    }

    /**
     * Returns 0 for a position with no laid-out view holder, so off-screen items add nothing to
     * the sums above.
     */
    public static int getItemHeight(RecyclerView recyclerView, int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        return viewHolder != null ?
               viewHolder.itemView.getHeight() : 0;
    }
}
