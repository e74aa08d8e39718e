/*
 * Adds spacing_8 of space around whichever row is first in the list, but only if it is an accept
 * guide or a job offer.
 */
package kr.co.lantadex.ui.career.offer.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_8)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        when {
            // A leading guide gets space above and below, and a leading offer gets space only
            // above; all other rows get none.
            parent.getChildViewHolder(view) is AcceptGuideViewHolder && position == 0 -> {
                outRect.top = spacing
                outRect.bottom = spacing
            }
            parent.getChildViewHolder(view) is JobOfferViewHolder && position == 0 -> {
                outRect.top = spacing
            }
        }
    }
}
