/*
 * Title bar view that inflates its layout and forwards clicks on the add-card text to a listener
 * supplied later; until one is set, those clicks do nothing.
 */
package com.dranotra.designsystem.component.teambook

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R

class JoinBookTitle @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private var addCardClickListener: View.OnClickListener? = null

    init {
        inflate(context, R.layout.teambook_join_book_title, this)

        findViewById<TextView>(R.id.txt_add_card).apply {
            setOnClickListener { view ->
                addCardClickListener?.onClick(view)
            }
        }
    }

    /**
     * Replaces any earlier listener; the click handler reads the listener at click time, so the
     * newest one is used.
     */
    fun setOnAddCardClickListener(listener: View.OnClickListener) {
        addCardClickListener = listener
    }
}
