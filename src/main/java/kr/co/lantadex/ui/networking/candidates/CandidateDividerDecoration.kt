/*
 * Adds space around the block of candidate rows in a RecyclerView and paints that space.
 * getItemOffsets reserves room above adapter position 1 and below the last item, and onDraw fills
 * the space under the last visible row with a background band and a divider line. Only children
 * held by CandidateViewHolder take part in either step. Colors and sizes are read from resources
 * once, when the decoration is built.
 */
package kr.co.lantadex.ui.networking.candidates

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class CandidateDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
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
        // Rows from any other view holder get no offsets at all.
        parent.getChildViewHolder(view) as? CandidateViewHolder ?: return
        val position = parent.getChildAdapterPosition(view)
        // The top room goes above the second item, not the first, so position 0 never gets top
        // spacing.
        if (state.itemCount > 1 && position == 1) {
            outRect.top = spacing
        }
        // A single item is both first and last, so it gets only bottom room. If spacing were 8 px
        // and dividerHeight 1 px, the last row would get 9 px below it.
        if (position == state.itemCount - 1) {
            outRect.bottom = spacing + dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        canvas.save()

        parent.children
            .firstOrNull { view ->
                parent.findContainingViewHolder(view) as? CandidateViewHolder != null
            }?.let { view ->
                canvas.drawRect(
                    Rect(view.left, view.top, view.right, view.top - spacing),
                    backgroundPaint
                )
            }

        // This uses the last visible candidate child, which is the last adapter item only when
        // that row is on screen. The band of spacing and the divider beneath it fill exactly the
        // bottom offset that getItemOffsets reserves.
        parent.children
            .lastOrNull { view ->
                parent.findContainingViewHolder(view) as? CandidateViewHolder != null
            }?.let { view ->
                canvas.drawRect(
                    Rect(view.left, view.bottom, view.right, view.bottom + spacing),
                    backgroundPaint
                )

                canvas.drawRect(
                    Rect(
                        view.left,
                        view.bottom + spacing,
                        view.right,
                        view.bottom + spacing + dividerHeight
                    ),
                    dividerPaint
                )
            }

        canvas.restore()
    }
}
