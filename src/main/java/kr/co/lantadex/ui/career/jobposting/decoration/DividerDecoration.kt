/*
 * Reserves a fixed strip below every row and fills that strip with a background-coloured
 * rectangle, except under rows bound with ProfileInputBinding, which keep a blank gap.
 * getItemOffsets opens the space, and onDraw paints into it using each child's current bounds.
 */
package kr.co.lantadex.ui.career.jobposting.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.ProfileInputBinding

class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val edgeSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_20)
    private val dividerPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.background100)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every item gets the same bottom gap regardless of its binding type, so the rectangle
        // drawn in onDraw is exactly as tall as this space.
        outRect.bottom = edgeSpacing
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.save()

        // Paint a divider below every child except profile input rows
        parent.children.forEach { view ->
            if (DataBindingUtil.getBinding<ViewDataBinding>(view) !is ProfileInputBinding) {
                c.drawRect(
                    Rect(
                        view.left,
                        view.bottom,
                        view.right,
                        view.bottom + edgeSpacing
                    ),
                    dividerPaint
                )
            }
        }

        c.restore()
    }
}
