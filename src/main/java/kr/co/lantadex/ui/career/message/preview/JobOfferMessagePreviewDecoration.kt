/*
 * Spaces the rows of a message preview list and paints a thin divider above preview rows.
 * getItemOffsets leaves spacingTop above adapter positions 0 and 1 and dividerHeight above every
 * other row. onDraw then fills the dividerHeight strip just above each
 * JobOfferMessagePreviewViewHolder row except position 0, using the contents300 colour. Rows of
 * other holder types get the space but no painted divider.
 */
package kr.co.lantadex.ui.career.message.preview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class JobOfferMessagePreviewDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.contents300) }

    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.divider_height)
    private val spacingTop = context.resources.getDimensionPixelSize(R.dimen.spacing_8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        with(outRect) {

            // A row without an adapter position returns -1 here and falls into the else branch.
            // Position 1 gets spacingTop, yet onDraw still paints its divider in the lowest
            // dividerHeight pixels of that gap when it is a preview row.
            when (parent.getChildAdapterPosition(view)) {
                0, 1 -> {
                    top = spacingTop
                }

                else ->
                    top = dividerHeight
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        c.save()

        parent.children
                .filter { parent.getChildViewHolder(it) is JobOfferMessagePreviewViewHolder }
                .forEach {

                    if (parent.getChildAdapterPosition(it) == 0) {
                        //skip top
                    } else {
                        // The rectangle spans from dividerHeight above the row's top to its top,
                        // which is exactly the gap getItemOffsets reserved for rows past position
                        // 1.
                        c.drawRect(Rect(it.left, it.top - dividerHeight, it.right, it.top), dividerPaint)
                    }
                }

        c.restore()
    }
}
