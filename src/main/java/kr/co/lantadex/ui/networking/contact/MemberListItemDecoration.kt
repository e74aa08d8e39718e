/*
 * Frames the block of candidate rows in the member list by adding spacing above the first
 * candidate and spacing plus a divider below the last one. getItemOffsets reserves these gaps for
 * each row, and onDraw paints them in the background and divider colours, using the first and last
 * candidate views currently attached. Header and footer rows get no offsets.
 */
package kr.co.lantadex.ui.networking.contact

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class MemberListItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Sizes are read once, in pixels, and onDraw reuses them, so the painted bands line up with
     * the reserved gaps.
     */
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_8)
    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.divider_height)
    private val backgroundPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.background100) }
    private val dividerPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.contents300) }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildViewHolder(view) !is CandidateViewHolder) return

        val position = parent.getChildAdapterPosition(view)
        // The adapter puts its header at position 0, so position 1 is the first candidate row.
        if (state.itemCount > 1 && position == 1) {
            outRect.top = spacing
        }
        // This applies only when a candidate is the last adapter item, meaning no Footer follows
        // it. Example: with spacing 24 px and a 2 px divider, the bottom offset is 26 px.
        if (position == state.itemCount - 1) {
            outRect.bottom = spacing + dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // save and restore keep any canvas state change inside this decoration.
        canvas.save()

        // Background above the first visible candidate row
        parent.children.firstOrNull {
            // Matching on the holder type skips the header and footer views, so only candidate
            // rows are considered.
            parent.findContainingViewHolder(it) is CandidateViewHolder
        }?.let {
            canvas.drawRect(Rect(it.left, it.top, it.right, it.top - spacing), backgroundPaint)
        }

        // Background and divider below the last visible candidate row
        parent.children.lastOrNull {
            parent.findContainingViewHolder(it) is CandidateViewHolder
        }?.let {
            canvas.drawRect(
                Rect(
                    it.left, it.bottom,
                    it.right, it.bottom + spacing
                ),
                backgroundPaint
            )
            // The divider sits just under the spacing band and fills the remaining dividerHeight
            // of the bottom offset.
            canvas.drawRect(
                Rect(
                    it.left, it.bottom + spacing,
                    it.right, it.bottom + spacing + dividerHeight
                ),
                dividerPaint
            )
        }

        canvas.restore()
    }
}
