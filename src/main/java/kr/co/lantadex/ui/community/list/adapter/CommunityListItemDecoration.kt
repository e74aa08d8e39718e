/*
 * Leaves a gap below each row held by RdsListItemViewHolder or SelectJobCategoryViewHolder and
 * fills that gap with the background100 color. getItemOffsets reserves the gap and onDrawOver
 * paints a rectangle of the same height right under each matching visible child. Both methods use
 * the same holder test, so changing one without the other would leave gaps unpainted or paint over
 * neighbouring rows.
 */
package kr.co.lantadex.ui.community.list.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.ui.community.list.holder.RdsListItemViewHolder
import kr.co.lantadex.ui.community.list.holder.SelectJobCategoryViewHolder

class CommunityListItemDecoration(context: Context, @DimenRes dividerHeightRes: Int? = null) :
    RecyclerView.ItemDecoration() {
    /**
     * Without a resource the height is 0. No gap is reserved, and the drawn rectangles have zero
     * height.
     */
    private val dividerHeight: Int =
        if (dividerHeightRes == null) 0 else context.resources.getDimensionPixelSize(dividerHeightRes)
    private val dividerPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.background100)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildViewHolder(view) is RdsListItemViewHolder ||
            parent.getChildViewHolder(view) is SelectJobCategoryViewHolder
        ) {
            // Only the bottom edge gets the offset, so the gap falls between a matching row and
            // the row after it.
            outRect.set(0, 0, 0, dividerHeight)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Each rectangle covers exactly the reserved strip. For example, a child with bottom 300
        // and a divider height of 8 gets a rectangle from 300 to 308 across the child's width.
        parent.children.filter { parent.getChildViewHolder(it) is RdsListItemViewHolder || parent.getChildViewHolder(it) is SelectJobCategoryViewHolder }.forEach { view ->
            c.drawRect(
                Rect(view.left, view.bottom, view.right, view.bottom + dividerHeight),
                dividerPaint
            )
        }
    }
}
