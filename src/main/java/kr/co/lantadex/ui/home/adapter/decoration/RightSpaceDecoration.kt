/*
 * Adds spacing pixels to the right of every RecyclerView item except the adapter's last one.
 */
package kr.co.lantadex.ui.home.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RightSpaceDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // state.itemCount is the full item count, so with 4 items positions 0 to 2 get the gap and
        // position 3 keeps the zero offset from super.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
            outRect.right = spacing
        }
    }
}
