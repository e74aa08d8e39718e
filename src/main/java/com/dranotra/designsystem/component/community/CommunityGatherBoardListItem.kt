/*
 * Shows one line of text from an inflated layout. The text is set through leftArgument as a Title.
 */
package com.dranotra.designsystem.component.community

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R

class CommunityGatherBoardListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The value is stored before the null check, so null clears the field but leaves the text
     * already shown. A Title replaces the text, and a Title with a null title empties it.
     */
    var leftArgument: Argument? = null
        set(value) {
            field = value
            if (value ?: return == null) return
            setTitle(value!!)
        }

    private val titleView: TextView

    init {
        inflate(context, R.layout.view_community_gather_board_list_item, this)

        titleView = findViewById(R.id.txt_title)
    }

    sealed class Argument {
        data class Title(val title: String?) : Argument()
    }

    private fun setTitle(argument: Argument) {
        if (argument is Argument.Title) {
            titleView.text = argument.title
        }
    }
}
