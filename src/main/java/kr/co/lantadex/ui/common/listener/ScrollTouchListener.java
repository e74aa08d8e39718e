/*
 * Item touch listener that watches a RecyclerView's gestures without consuming them and drives a
 * ScrollListener from finger travel instead of scroll callbacks. ACTION_DOWN stores the raw y
 * position. On UP or CANCEL, the distance travelled picks onScrollDown (finger moved down) or
 * onScrollUp, and onScrollStop runs if the list is idle. A tap-sized move also calls onActionUp.
 * Subclasses may override onActionMove and onActionUp.
 */
package kr.co.lantadex.ui.common.listener;

import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;

public class ScrollTouchListener implements RecyclerView.OnItemTouchListener {

    private ScrollListener scrollListener;
    private double lastRawY;

    private int touchSlop;
    private ItemCounter counter;
    private TouchEventListener touchEventListener;

    public interface TouchEventListener {
        void onTouchEvent(MotionEvent event);
    }
    public interface ItemCounter {
        int itemCount();
    }

    public ScrollTouchListener() {
        touchSlop = BaseApplication.get().getResources().getDimensionPixelOffset(R.dimen.half_small);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnTouchEventListener(TouchEventListener touchEventListener) {
        this.touchEventListener = touchEventListener;
    }

    /**
     * BaseListAdapter acts as the ItemCounter, so the direction hooks are skipped while it reports
     * zero items.
     */
    public void setAdapter(BaseListAdapter baseListAdapter) {
        setCounter(baseListAdapter);
    }

    public void setCounter(ItemCounter counter) {
        this.counter = counter;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove();
                // Moves are never intercepted; only the hook is told, and lastRawY stays at the
                // down position.
                return false;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Distance since ACTION_DOWN in raw screen pixels. For example, down at 800 and up
                // at 620 gives -180, which, beyond the threshold, calls onScrollUp.
                double dy = e.getRawY() - lastRawY;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
                // A null counter skips the item check; otherwise an empty list skips the direction
                // hooks.
                if (scrollListener != null && linearLayoutManager != null && (counter == null || counter.itemCount() > 0)) {
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = rv.getChildCount();
                    // Uses the ScrollListener's threshold, so the touch path and the scroll path
                    // ignore the same small movements.
                    boolean over = Math.abs(dy) > scrollListener.getScrollThreshold();
                    if (over) { //check for scroll
                        if (dy > 0) {
                            scrollListener.onScrollDown(firstVisibleItemPosition, visibleItemCount);
                        } else if (dy < 0) {
                            scrollListener.onScrollUp(firstVisibleItemPosition, visibleItemCount);
                        }
                    }
                }
                // onScrollStop is called here only when no scroll is in progress as the finger
                // lifts.
                if (scrollListener != null && scrollListener.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollListener.onScrollStop();
                }
                // Travel within touchSlop counts as a tap-like release.
                if (Math.abs(dy) <= touchSlop) {
                    onActionUp();
                }
                lastRawY = e.getRawY();
                break;
        }
        // Always returns false, so the RecyclerView keeps handling every gesture itself.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (touchEventListener != null) {
            touchEventListener.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public void onActionMove() {

    }

    public void onActionUp() {

    }
}
