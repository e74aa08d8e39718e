/*
 * Lays out chips as a vertical stack of horizontal rows. bind first clears any old content, then
 * builds a CareerChipView for each chip. A chip opens a new row when it is the first chip or is
 * marked vertical; otherwise it is appended to the current row. hasRows and currentRow carry this
 * state from one chip to the next, and clear resets them.
 */
package kr.co.lantadex.ui.career.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import kr.co.lantadex.R

class CareerChipGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var hasRows = false
    private var currentRow: LinearLayout? = null

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(chips: List<CareerChip>) {
        clear()
        chips.forEach { chipData ->
            val chipView = CareerChipView(context).apply {
                bind(chipData)
            }

            // For example, chips A, B(vertical), C give the rows [A] and [B, C]. A first chip
            // opens a row even when it is not vertical.
            if (!hasRows || chipData.isVertical) {
                val row = createRow(
                    if (hasRows) {
                        context.resources.getDimensionPixelSize(R.dimen.spacing_8)
                    } else {
                        0
                    }
                )

                row.addView(chipView)

                // Rows, and finally the whole group, are measured with UNSPECIFIED specs so that
                // their measured sizes follow their content before any layout pass.
                row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

                addView(row)

                currentRow = row

                hasRows = true

            } else {
                // This return leaves bind entirely, skipping the remaining chips and the final
                // remeasure.
                val row = currentRow ?: return

                row.addView(chipView)

                row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            }
        }
        remeasure()
    }

    /**
     * Resets the row state so the next chip opens a fresh first row with no top margin.
     */
    fun clear() {
        removeAllViews()
        remeasure()
        hasRows = false
        currentRow = null
    }

    private fun remeasure() {
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
    }

    private fun createRow(topMargin: Int): LinearLayout {
        return LinearLayout(context).apply {
            // Rows fill the width and center their chips vertically; topMargin is given in pixels.
            gravity = Gravity.CENTER_VERTICAL
            orientation = HORIZONTAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    0,
                    topMargin,
                    0,
                    0
                )
            }
        }
    }
}
