/*
 * Spaces and separates the detail list's rows. getItemOffsets reserves spacing pixels below
 * message rows. onDraw paints a strip of that same height in the background200 color beneath every
 * visible row except the one at the last adapter position. Both methods read spacing and
 * dividerPaint, which are set once from the context at construction.
 */
package kr.co.lantadex.ui.career.offer.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.ui.career.offer.detail.adapter.OfferMessageViewHolder
import kr.co.lantadex.ui.career.offer.detail.adapter.RecruiterMessageViewHolder

class JobOfferDetailItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_8)
    private val dividerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.background200)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Rows of any other holder type get no offset, so outRect stays zero for them.
        when (parent.getChildViewHolder(view)) {
            is OfferMessageViewHolder -> {
                outRect.bottom = spacing
            }

            is RecruiterMessageViewHolder -> {
                outRect.bottom = spacing
            }
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This pairs with restore at the end, so the canvas state is left as it was for later
        // drawing.
        c.save()

        // This is the last adapter position, e.g. 5 items gives 4. It is compared against each
        // child's adapter position.
        val itemCount = state.itemCount - 1

        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that has no
        // adapter position. That value never equals itemCount, so such a view still gets a
        // divider. The strip spans view.left to view.right and starts at view.bottom, which places
        // it in the offset gap where one was reserved.
        parent.children.forEachIndexed { index, view ->
            if (parent.getChildAdapterPosition(view) != itemCount) { // 마지막 아이템에는 divider를 그리지 않음.
                c.drawRect(
                    Rect(
                        view.left,
                        view.bottom,
                        view.right,
                        view.bottom + spacing
                    ),
                    dividerPaint
                )
            }
        }

        c.restore()
    }
}
