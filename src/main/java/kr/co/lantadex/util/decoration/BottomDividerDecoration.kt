/*
 * Adds a gap of divider_height pixels below every child of a RecyclerView, including the last, and
 * paints it in the contents300 color, pulled in on both sides by an optional inset. getItemOffsets
 * reserves the space during layout and onDraw fills it beneath the items, so both rely on the same
 * dividerHeight.
 */
package kr.co.lantadex.util.decoration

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

class BottomDividerDecoration(
    context: Context,
    @DimenRes insetResId: Int? = null
) : RecyclerView.ItemDecoration() {

    private val dividerHeight: Int
    private val paint: Paint
    private val inset: Int

    init {
        dividerHeight = context.resources.getDimensionPixelSize(R.dimen.divider_height)
        paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.contents300)
        }
        // With no inset resource the inset is 0, so the divider spans the full child width.
        inset = insetResId?.let { context.resources.getDimensionPixelSize(it) } ?: 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.save()
        // Each rectangle starts at the child's bottom edge and extends down by dividerHeight; e.g.
        // bottom 200 and height 2 fill 200 to 202.
        parent.children.forEach { view ->
            c.drawRect(
                Rect(view.left + inset, view.bottom, view.right - inset, view.bottom + dividerHeight),
                paint
            )
        }
        c.restore()
    }
}
