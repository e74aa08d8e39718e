/*
 * Sets left and right offsets so that the first and last items get edge spacing on their outer
 * sides and each gap between items is innerSpacing wide.
 */
package kr.co.lantadex.ui.career.jobposting.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val edgeSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_20)
    private val innerSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_8)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        outRect.left = if (position == 0) edgeSpacing else innerSpacing
        // For example, with 3 items, position 0 gets edgeSpacing on its left, 1 gets innerSpacing
        // on its left, and 2 gets innerSpacing on its left and edgeSpacing on its right.
        outRect.right = if (position == itemCount - 1) edgeSpacing else 0
    }
}
