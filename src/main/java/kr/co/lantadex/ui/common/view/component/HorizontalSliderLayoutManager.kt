/*
 * Lays out a horizontal RecyclerView as a slider. After every layout and scroll step, each child
 * that implements Scalable gets a factor based on its distance from the centre. When scrolling
 * settles, the child nearest the centre is passed to the optional callback.
 */
package kr.co.lantadex.ui.common.view.component

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.sqrt

class HorizontalSliderLayoutManager(
    context: Context,
    private val recyclerView: RecyclerView,
    private val onCenterViewChanged: ((centerView: View) -> Unit)? = null
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // The constructor fixes the orientation to horizontal, so the 0 return, which reports no
        // scroll, applies only if it is changed later.
        if (orientation == HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleChildren()
            return scrolled
        }
        return 0
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Only the settled position picks a centre view, so the callback does not fire on each
        // frame of a fling.
        if (state == RecyclerView.SCROLL_STATE_IDLE) calculateCenterView()
    }

    fun calculateCenterView() {
        val centerOffset = computeCenterOffset()
        var centerView: View? = null
        // Starting at the full width means a child whose centre is further away than that is never
        // chosen. Strict < keeps the first of two equally close children.
        var delta = recyclerView.width

        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)
            // A child spanning 100 to 300 has a centre at 200; with a centre offset of 540 its
            // distance is 340.
            val x = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
            val d = abs(x - centerOffset)
            if (d < delta) {
                centerView = child
                delta = d
            }
        }

        // With no children, no callback runs.
        centerView?.let {
            onCenterViewChanged?.invoke(it)
        }
    }

    /**
     * For example, left 0 and right 1080 give 540, while left 20 and right 1060 give 520.
     */
    private fun computeCenterOffset(): Int = (recyclerView.right - recyclerView.left) / 2

    private fun scaleChildren() {
        // For example, with a width of 1000 the centre is 500. A child centred at 500 gets scale
        // 1. One centred at 250 gets 1 - sqrt(0.25) * 0.66 = 0.67, and one at 0 gets about 0.53.
        val centerOffset = width / 2.0f
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            (child as? Scalable)?.scale(
                1 - sqrt(abs(
                    centerOffset - (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
                ) / width) * 0.66f
            )
        }
    }
}
