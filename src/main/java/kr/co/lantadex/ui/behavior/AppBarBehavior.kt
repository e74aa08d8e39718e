/*
 * Extends the app bar scrolling behavior in two ways. Vertical nested scrolls also hide or show a
 * list bottom through a ListBottomController callback. The child view is resized to fill the space
 * below the app bar. onStartNestedScroll admits only vertical scrolls, and onNestedPreScroll reads
 * the sign of each delta after the superclass has handled it. onDependentViewChanged recomputes
 * the child height whenever the AppBarLayout moves.
 */
package kr.co.lantadex.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import kr.co.lantadex.ui.common.listener.ListBottomController

class AppBarBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    /**
     * Null until a controller is set; while null, scroll direction changes have no effect.
     */
    private var listBehaviorListener: ListBottomController? = null

    fun setOnListBehaviorListener(callback: ListBottomController?) {
        listBehaviorListener = callback
    }

    override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        // A positive dy hides the bottom and a negative one shows it; a zero delta requests
        // neither.
        val scrollToHide: Boolean = dy > 0
        val scrollToShow: Boolean = dy < 0
        updateListBottom(scrollToHide, scrollToShow)
    }

    /**
     * Runs on every pre-scroll event, so the controller can receive the same hide or show request
     * many times in a row.
     */
    private fun updateListBottom(scrollToHide: Boolean, scrollToShow: Boolean) {
        if (scrollToHide) {
            listBehaviorListener?.hideListBottom()
        } else if (scrollToShow) {
            listBehaviorListener?.showListBottom()
        }
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency !is AppBarLayout) {
            return super.onDependentViewChanged(parent, child, dependency)
        }

        // Fill the space left below the app bar
        val params = child.layoutParams as CoordinatorLayout.LayoutParams
        // Example: a parent 1920 px high with the app bar bottom at 300 gives the child 1620 px;
        // as the app bar collapses and its bottom moves up, the child grows.
        params.height = parent.height - dependency.bottom
        // Reassigning layoutParams makes the view lay out again, so the new height takes effect.
        child.layoutParams = params

        return super.onDependentViewChanged(parent, child, dependency)
    }

    override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
    ): Boolean {
        // Requires an exact match, so a value that combines the vertical and horizontal flags is
        // refused and none of that scroll reaches this behavior.
        val nestedScrollAxes = axes == ViewCompat.SCROLL_AXIS_VERTICAL
        if (nestedScrollAxes) {
            return true
        }
        return false
    }
}
