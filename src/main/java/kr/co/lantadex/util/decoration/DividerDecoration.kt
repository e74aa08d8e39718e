/*
 * Draws a divider above each RecyclerView item except the one at position 0, so dividers appear
 * only between items. getItemOffsets adds dividerHeight pixels of top space to those items, and
 * onDraw fills that space from view.top minus dividerHeight to view.top in the contents300 color,
 * narrowed on both sides by the optional inset.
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

/**
 * DividerDecoration - RecyclerView에 Divider 추가
 *
 * @property insetResId 좌우 inset 크기
 */
class DividerDecoration(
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
        inset = insetResId?.let { context.resources.getDimensionPixelSize(it) } ?: 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no layout manager the comparison is false, so the item still gets its top offset.
        if (parent.layoutManager?.getPosition(view) == 0) return
        outRect.set(0, dividerHeight, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.save()
        parent.children.forEach { view ->
            if(parent.layoutManager?.getPosition(view) == 0) return@forEach
            // Skipping position 0 here matches getItemOffsets, which reserves no space above the
            // first item.
            c.drawRect(
                Rect(view.left + inset, view.top  - dividerHeight, view.right - inset, view.top),
                paint
            )
        }
        c.restore()
    }

}
