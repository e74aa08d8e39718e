/*
 * Adds vertical spacing to list rows. The first row gets spacing_12 above and below, and every
 * other row only below, so consecutive rows are one spacing_12 apart.
 */
package kr.co.lantadex.ui.community.best

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class ItemSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Any position other than 0, including NO_POSITION, falls into the else branch.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = context.resources.getDimensionPixelSize(R.dimen.spacing_12)
                outRect.bottom = context.resources.getDimensionPixelSize(R.dimen.spacing_12)
            }

            else -> outRect.bottom = context.resources.getDimensionPixelSize(R.dimen.spacing_12)
        }
    }
}
