/*
 * Adds top spacing above poll option rows in the poll list's RecyclerView. A row qualifies when
 * its adapter view type is the default-item or add-item layout ID. The row at adapter position 1
 * is skipped.
 */
package kr.co.lantadex.ui.community.poll.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class PollItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // View types are compared with layout resource IDs, so this relies on the adapter
        // returning layout IDs as view types.
        val viewType = parent.adapter?.getItemViewType(position)

        // Poll item rows get top spacing, except the one at position 1
        if ((viewType == R.layout.view_poll_default_item || viewType == R.layout.view_poll_add_item) && position != 1) {
            // Pixel size comes from the spacing_24 dimension resource, so it scales with screen
            // density.
            outRect.top = context.resources.getDimensionPixelSize(R.dimen.spacing_24)
        }
    }
}
