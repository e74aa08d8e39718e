/*
 * Draws a line in the contents300 colour above each job offer row except the row at adapter
 * position 0. getItemOffsets reserves dividerHeight pixels above such rows, and onDraw paints a
 * rectangle into exactly that gap. Both methods must apply the same rule, or the line would
 * overlap content or leave an empty band. Guide and loading rows get neither a gap nor a line.
 */
package kr.co.lantadex.ui.career.offer.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class OfferDividerDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint()
        .apply {
            color = ContextCompat.getColor(context, R.color.contents300)
        }
    private val dividerHeight =
        context.resources.getDimensionPixelSize(R.dimen.divider_height)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A job offer at position 0 has nothing above it to separate, so it gets no gap.
        if (parent.getChildViewHolder(view) is JobOfferViewHolder && position != 0) {
            outRect.top = dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        // Draws a divider above every visible job offer item except the one at adapter position 0
        parent.children
            .filter { childView ->
                val isOfferViewHolder =
                    parent.getChildViewHolder(childView) is JobOfferViewHolder
                isOfferViewHolder
            }
            .forEachIndexed { _, childView ->
                if (parent.getChildAdapterPosition(childView) == 0) return@forEachIndexed

                // The rectangle spans the child's width and the dividerHeight pixels just above
                // its top, which is the area the offset left empty.
                val dividerRect = Rect(
                    childView.left,
                    childView.top - dividerHeight,
                    childView.right,
                    childView.top
                )
                canvas.drawRect(dividerRect, dividerPaint)
            }

        canvas.restore()
    }
}
