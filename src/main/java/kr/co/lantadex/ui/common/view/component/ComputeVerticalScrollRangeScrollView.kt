/*
 * Exposes a scroll view that reports its vertical scroll range to a listener. The report comes on
 * every computeScroll pass the framework makes while drawing, along with whether that range
 * differs from the view's own height.
 */
package kr.co.lantadex.ui.common.view.component

import android.content.Context
import android.util.AttributeSet

class ComputeVerticalScrollRangeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ObservableScrollView(context, attrs) {

    private var listener: OnComputeVerticalScrollRangeListener? = null

    fun setOnComputeVerticalScrollRangeListener(
        listener: OnComputeVerticalScrollRangeListener
    ) {
        this.listener = listener
    }

    /**
     * This can fire many times per scroll, so the listener should stay cheap.
     */
    override fun computeScroll() {
        super.computeScroll()

        val range = computeVerticalScrollRange()
        // For example, a height of 1200 and a range of 3000 report true with 3000; a range equal
        // to the height reports false.
        listener?.onComputeScroll(height != range, range)
    }

    interface OnComputeVerticalScrollRangeListener {

        fun onComputeScroll(isRangeDifferent: Boolean, range: Int)
    }
}
