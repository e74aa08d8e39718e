/*
 * A RecyclerView decoration that adds top spacing above the first adapter item. It also draws a
 * divider-height bar in contents300 across the top of the first attached child, on top of the
 * items.
 */
package kr.co.lantadex.ui.community.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class DividerDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val topSpacing = context.resources.getDimensionPixelSize(R.dimen.spacing_8)
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.contents300)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only adapter position 0 gets this offset. A view with no adapter position gets
        // NO_POSITION and no offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpacing
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // The first child is whichever view is laid out first, so once position 0 scrolls away the
        // bar follows the current top row. With no children, nothing is drawn.
        parent.children.firstOrNull()?.run {
            val top = top
            val dividerHeight = this@DividerDecoration.context.resources.getDimensionPixelSize(R.dimen.divider_height)
            val bottom = top + dividerHeight
            Rect(
                left,
                top,
                right,
                bottom
            ).also { rect ->
                canvas.drawRect(rect, paint)
            }
        }
    }
}
