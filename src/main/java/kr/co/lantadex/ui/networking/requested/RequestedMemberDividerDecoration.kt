/*
 * Item decoration for requested-member rows. getItemOffsets reserves a spacing gap above adapter
 * position 1 and a spacing-plus-divider gap below the last position. onDraw paints background
 * bands and a divider into those gaps, beneath the rows.
 */
package kr.co.lantadex.ui.networking.requested

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.R

class RequestedMemberDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * spacing is both the gap reserved in getItemOffsets and the height of the bands onDraw
     * paints.
     */
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_8)
    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.divider_height)

    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.background100)
    }
    private val dividerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.contents300)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Rows bound to any other holder type keep a zero offset.
        if (parent.getChildViewHolder(view) !is RequestedMemberViewHolder) return

        val position = parent.getChildAdapterPosition(view)
        // Only position 1 gets top spacing, and only when the list has more than one item.
        if (state.itemCount > 1 && position == 1) {
            outRect.top = spacing
        }

        // With 5 items, position 4 reserves spacing plus dividerHeight for the band and divider.
        if (position == state.itemCount - 1) {
            outRect.bottom = spacing + dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        c.save()

        parent.children.firstOrNull { parent.findContainingViewHolder(it) is RequestedMemberViewHolder }?.let {
            val backgroundRect = Rect(it.left, it.top, it.right, it.top - spacing)
            c.drawRect(backgroundRect, backgroundPaint)
        }
        // Under the last visible member row, this paints a spacing-tall band and then the divider
        // directly below it.
        parent.children.lastOrNull { parent.findContainingViewHolder(it) is RequestedMemberViewHolder }?.let {
            val backgroundRect = Rect(it.left, it.bottom, it.right, it.bottom + spacing)
            c.drawRect(backgroundRect, backgroundPaint)

            val dividerRect = Rect(it.left, it.bottom + spacing, it.right, it.bottom + spacing + dividerHeight)
            c.drawRect(dividerRect, dividerPaint)
        }

        c.restore()
    }
}
