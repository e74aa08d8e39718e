/*
 * Adds spacing pixels, spacing_12 by default, above every RecyclerView item except the one at
 * position 0, leaving gaps only between items and drawing nothing.
 */
package kr.co.lantadex.util.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class ItemSpacingDecoration(
    context: Context,
    @DimenRes spacingResId: Int = R.dimen.spacing_12
): RecyclerView.ItemDecoration() {

    /**
     * Resolved once when the decoration is constructed.
     */
    private val spacing = context.resources.getDimensionPixelSize(spacingResId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if(parent.layoutManager?.getPosition(view) == 0) return
        outRect.set(0, spacing, 0, 0)
    }

}
