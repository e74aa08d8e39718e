/*
 * Shows a title row with a styled title on the left and a clickable text button on the right, each
 * fed by its own argument property. Title holds a SpannableStringBuilder, so its spans reach the
 * TextView. The click callback is set separately and stays when arguments change.
 */
package com.dranotra.designsystem.component.community

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R

class CommunityGatherBoardTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Stored before the null check: null clears the field, but the shown title stays.
     */
    var leftArgument: LeftArgument? = null
        set(value) {
            field = value
            if (value ?: return == null) return
            setTitle(value!!)
        }

    /**
     * Works like leftArgument. Null keeps the button's current text, and a TextBtn replaces it.
     */
    var rightArgument: RightArgument? = null
        set(value) {
            field = value
            if (value ?: return == null) return
            setTextBtn(value!!)
        }

    private val titleView: TextView
    private val textButtonView: TextView

    init {
        inflate(context, R.layout.view_community_gather_board_title_item, this)

        titleView = findViewById(R.id.txt_title)
        textButtonView = findViewById(R.id.txt_btn)
    }

    sealed class LeftArgument {
        data class Title(val title: SpannableStringBuilder?) : LeftArgument()
    }

    sealed class RightArgument {
        data class TextBtn(val text: String) : RightArgument()
    }

    /**
     * Replaces any earlier listener on the button. The callback receives neither the view nor the
     * argument.
     */
    fun setOnTextBtnClickListener(click: () -> Unit) {
        textButtonView.setOnClickListener {
            click()
        }
    }

    private fun setTitle(argument: LeftArgument) {
        if (argument is LeftArgument.Title) {
            titleView.text = argument.title
        }
    }

    private fun setTextBtn(argument: RightArgument) {
        if (argument is RightArgument.TextBtn) {
            textButtonView.text = argument.text
        }
    }
}
