/*
 * Adds a top gap above the renewal row at adapter position 0 and draws a rectangle against the top
 * of the first attached renewal row, using a spacing dimension and a background color.
 */
package kr.co.lantadex.ui.mybook.renewal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class RenewalItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_8)
    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.background100)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Footer holders get no offset, so only renewal rows are spaced.
        if (parent.getChildViewHolder(view) !is RenewalItemViewHolder) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        // Only position 0 gets the gap; every other row keeps zero offsets.
        if (position == 0) {
            outRect.top = spacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // The save and restore pair keeps canvas state unchanged for other decorations.
        c.save()
        // Children are searched in layout order, so this finds the topmost attached renewal row,
        // which need not be position 0 after scrolling.
        val view = parent.children.firstOrNull { view ->
            parent.getChildViewHolder(view) is RenewalItemViewHolder
        }
        if (view != null) {
            val rect = Rect(view.left, view.top, view.right, view.top - spacing)
            c.drawRect(rect, paint)
        }
        c.restore()
    }
}
