/*
 * Keeps the standard app-bar scrolling layout of the list. On each vertical nested scroll it tells
 * a ListBottomController to hide the list's bottom part when content scrolls forward and to show
 * it when content scrolls back.
 */
package kr.co.lantadex.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.lantadex.ui.common.listener.ListBottomController;

public class ListBehavior extends AppBarLayout.ScrollingViewBehavior {
    private ListBottomController listener;

    public void setOnListBehaviorListener(ListBottomController listener) {
        this.listener = listener;
    }

    public ListBehavior() {
        super();
    }

    public ListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Called first so the app-bar scrolling behaviour still sees the event.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Uses the consumed distance: dyConsumed 12 hides, -12 shows, and 0, as when the list is
        // already at its end, changes nothing.
        boolean hide = dyConsumed > 0;
        boolean show = dyConsumed < 0;

        notifyScrollDirection(hide, show);
    }

    private void notifyScrollDirection(boolean hide, boolean show) {
        // With no controller set, the scroll direction is dropped.
        if (listener == null) return;
        if (hide)
            listener.hideListBottom();
        else if (show)
            listener.showListBottom();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Exact equality rejects scrolls that report both axes, and the superclass check is
        // skipped.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
