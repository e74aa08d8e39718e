/*
 * Hosts one of two reusable child modules, picked by the runtime type of the argument: an empty
 * state with a single button, or a description that collapses to MORE_STANDARD_LINES with a "more"
 * toggle. Both modules are built once with the outer view and are detached and reattached on every
 * setArgument call. The line-count checks are posted so they run after the text has been laid out.
 */
package com.dranotra.designsystem.component.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.button.BigButton
import com.dranotra.designsystem.extension.isCompletelyVisible

// Line count above which the description is collapsed behind the "more" button
private const val MORE_STANDARD_LINES = 2

class ProfileListItemBottom @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    interface Argument

    data class EmptyArgument(
        val text: String, val onClick: () -> Unit
    ) : Argument

    data class TextViewArgument(
        val description: String
    ) : Argument

    private val emptyModule = EmptyModule(context)
    private val textViewModule = TextViewModule(context)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Removes the current module before matching; because Argument is an open interface and the
     * when has no else branch, any other implementation leaves this view empty.
     */
    fun setArgument(argument: Argument) {
        removeAllViews()
        when (argument) {
            is TextViewArgument -> {
                textViewModule.setTextViewArgument(argument)
                addView(textViewModule)
            }
            is EmptyArgument -> {
                emptyModule.setEmptyArgument(argument)
                addView(emptyModule)
            }
        }
    }

    /**
     * Returns false whenever the empty module is not a current child, without consulting the
     * visibility check.
     */
    fun isEmptyModuleCompletelyVisible(percent: Int) =
        children.contains(emptyModule) && emptyModule.isCompletelyVisible(percent)

    inner class EmptyModule @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : ConstraintLayout(context, attrs, defStyle) {

        private val button: BigButton

        init {
            View.inflate(context, R.layout.profile_list_item_bottom_empty, this)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            button = findViewById(R.id.btn_empty)
        }

        fun setEmptyArgument(argument: EmptyArgument) {
            button.text = argument.text
            // Replaces any earlier listener, so only the onClick from the latest argument runs.
            button.setOnClickListener {
                argument.onClick.invoke()
            }
        }
    }

    inner class TextViewModule @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : ConstraintLayout(context, attrs, defStyle) {

        private val description: TextView
        private val moreButton: TextView

        init {
            View.inflate(context, R.layout.profile_list_item_bottom_textview, this)
            description = findViewById(R.id.txt_description)
            moreButton = findViewById(R.id.txt_more)
            // Inside run, visibility refers to moreButton, so the click hides the button and lifts
            // the line limit; the text stays expanded until the next setTextViewArgument.
            moreButton.run {
                setOnClickListener {
                    visibility = View.GONE
                    description.maxLines = Int.MAX_VALUE
                }
                description.post {
                    visibility = if (description.lineCount > MORE_STANDARD_LINES) View.VISIBLE
                    else View.GONE
                }
            }
        }

        fun setTextViewArgument(argument: TextViewArgument) {
            description.text = argument.description
            // lineCount is only valid after layout, hence the post; e.g. a description wrapping to
            // 5 lines shows the button and is cut to 2, while one wrapping to 2 hides it.
            description.post {
                if (description.lineCount > MORE_STANDARD_LINES) {
                    moreButton.visibility = View.VISIBLE
                    description.maxLines = MORE_STANDARD_LINES
                } else moreButton.visibility = View.GONE
            }
        }
    }
}
