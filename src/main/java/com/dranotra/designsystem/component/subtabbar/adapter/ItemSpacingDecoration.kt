/*
 * Gives each sub-tab item horizontal insets in the RecyclerView: a wide gap before the first item,
 * a narrow gap before every later item, and a wide trailing gap after the last item.
 */
package com.dranotra.designsystem.component.subtabbar.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.R

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Holds the last item's index, not the count: for example, 5 items give 4, which the check
        // below compares with position.
        val itemCount = state.itemCount - 1

        outRect.left = view.resources.getDimensionPixelSize(R.dimen.spacing_20)

        if (position == 0) {
            outRect.left = view.resources.getDimensionPixelSize(R.dimen.spacing_20)
        } else {
            outRect.left = view.resources.getDimensionPixelOffset(R.dimen.spacing_8)
        }
        // The last item also gets trailing spacing
        if (position == itemCount) {
            outRect.right = view.resources.getDimensionPixelSize(R.dimen.spacing_20)
        }
    }
}
