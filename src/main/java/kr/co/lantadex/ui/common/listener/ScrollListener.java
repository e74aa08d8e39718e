/*
 * RecyclerView scroll listener for LinearLayoutManager lists that turns raw scroll deltas into
 * hooks for subclasses: up or down movement, nearing the end, reaching the end, reaching the top,
 * and stopping. onScrolled adds every dy to scrollY but acts only on steps larger than
 * scrollThreshold. Each edge hook fires once, and its flag re-arms only after the list moves back
 * away from that edge. onScrollStateChanged records the state that ScrollTouchListener reads.
 */
package kr.co.lantadex.ui.common.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseApplication;

public class ScrollListener extends RecyclerView.OnScrollListener {

    private int scrollY = 0;
    /**
     * Minimum absolute dy per callback before any hook runs. The default is the half_small
     * dimension in pixels.
     */
    private int scrollThreshold;
    /**
     * How many items may remain after the last visible one before onScrollAlmostBottom fires.
     */
    private int visibleThreshold = 10;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    private boolean atTop = false;
    private boolean almostBottomReached = false;
    private boolean bottomReached = false;
    private boolean reverseLayout = false;

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getScrollThreshold() {
        return scrollThreshold;
    }

    public void setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public int getScrollState() {
        return scrollState;
    }

    public ScrollListener() {
        scrollThreshold = BaseApplication.get().getResources().getDimensionPixelOffset(R.dimen.half_small);
    }

    public ScrollListener(int visibleThreshold) {
        this();
        this.visibleThreshold = visibleThreshold;
    }

    public ScrollListener(int visibleThreshold, boolean reverseLayout) {
        this(visibleThreshold);
        this.reverseLayout = reverseLayout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollY += dy;
        // Small steps are ignored entirely, including the flag resets below, so slow drags change
        // nothing but scrollY.
        boolean over = Math.abs(dy) > scrollThreshold;
        // The cast assumes a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (over && linearLayoutManager != null) {
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = recyclerView.getChildCount();
            // Counts the items after the last visible one. For example, 50 items with last visible
            // position 45 gives 50-1-45 = 4. With visibleThreshold 10 that fires the almost-bottom
            // hook; only 0 fires onScrollBottom.
            int lastItem = linearLayoutManager.getItemCount() - 1 - linearLayoutManager.findLastVisibleItemPosition();

            if (dy > 0) {
                onScrollUp(firstVisibleItemPosition, visibleItemCount);
                // In a normal layout the end is approached with positive dy; a reversed layout
                // checks the same condition on negative dy below.
                if (!reverseLayout && lastItem <= visibleThreshold && !almostBottomReached) {
                    onScrollAlmostBottom();
                    almostBottomReached = true;
                }
                if (lastItem < 1 && !bottomReached) {
                    onScrollBottom();
                    bottomReached = true;
                }
            }
            else if (dy < 0) {
                onScrollDown(firstVisibleItemPosition, visibleItemCount);
                if (reverseLayout && lastItem <= visibleThreshold && !almostBottomReached) {
                    onScrollAlmostBottom();
                    almostBottomReached = true;
                }
                if (firstVisibleItemPosition < 1 && !atTop) {
                    onScrollTop();
                    atTop = true;
                }
            }

            // These resets re-arm each one-shot flag once the list is far enough from its edge, so
            // the hook can fire on the next approach.
            if (firstVisibleItemPosition >= 1) {
                atTop = false;
            }

            if (lastItem > visibleThreshold) {
                almostBottomReached = false;
            }

            if (lastItem >= 1) {
                bottomReached = false;
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        scrollState = newState;
        // Only the transition to idle calls onScrollStop; dragging and settling just update
        // scrollState.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollStop();
        }
    }

    /**
     * The hooks below do nothing unless a subclass overrides them.
     */
    public void onScrollAlmostBottom() {

    }

    public void onScrollBottom() {

    }

    public void onScrollDown(int firstVisibleItem, int visibleItemCount) {

    }

    public void onScrollTop() {

    }

    public void onScrollUp(int firstVisibleItem, int visibleItemCount) {

    }

    public void onScrollStop() {

    }
}
