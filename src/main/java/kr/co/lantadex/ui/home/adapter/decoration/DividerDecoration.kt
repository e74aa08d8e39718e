/*
 * Draws the home_line_divider drawable on top of a RecyclerView, under each attached child except
 * the last. It spans the list's width inside its start and end padding, and nothing is drawn if
 * the drawable could not be loaded.
 */
package kr.co.lantadex.ui.home.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.home_line_divider)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.let { nonNullDivider ->
            val dividerLeft = parent.paddingStart
            val dividerRight = parent.width - parent.paddingEnd

            // childCount - 1 skips the last attached child, so with 3 visible rows only rows 0 and
            // 1 get a divider. With 0 or 1 rows nothing is drawn.
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams

                val dividerTop = child.bottom + params.bottomMargin
                val dividerBottom = dividerTop + nonNullDivider.intrinsicHeight

                nonNullDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                nonNullDivider.draw(canvas)
            }
        }
    }
}
