/*
 * A reusable right-hand module for a networking member list item that shows either a button group
 * or a text message, depending on which Argument subtype is assigned. Assigning argument rebinds
 * the views at once. Each bind toggles the visibility of the button box and the message text so
 * that only one of them shows. Enabling or disabling the module also applies the same state to its
 * direct children.
 */
package com.dranotra.designsystem.component.networking

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.boxbutton.Button

class NetworkingMemberListItemRightModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This block must come before the findViewById properties, because Kotlin runs initializers in
     * declaration order and those lookups need the inflated views.
     */
    init {
        inflate(
            context,
            R.layout.layout_networking_member_list_item_right_module,
            this
        )
    }

    private val buttonBox: ViewGroup = findViewById(R.id.box_button)
    private val leftButton: Button = findViewById(R.id.btn_left)
    private val closeButton: ImageView = findViewById(R.id.btn_right)
    private val messageText: TextView = findViewById(R.id.txt_message)

    /**
     * Assigning null stores null but leaves the views as they were last bound.
     */
    var argument: Argument? = null
        set(value) {
            field = value
            value?.let { bind(it) }
        }

    init {
        // Sample content for the layout editor preview
        if (isInEditMode) {
            argument = Argument.Button(
                confirmText = "추가",
                onClickConfirm = {},
                showClose = true,
                onClickRight = {}
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // children covers only direct children, so deeper descendants keep their own enabled
        // state.
        children.forEach { it.isEnabled = enabled }
    }

    private fun bind(argument: Argument) {
        when (argument) {
            is Argument.Button -> setButton(argument)
            is Argument.Message -> setMessage(argument)
        }
    }

    private fun setButton(argument: Argument.Button) {
        // This goes through the overridden setEnabled, so direct children are enabled or disabled
        // along with the module.
        isEnabled = argument.enable
        buttonBox.isVisible = true
        messageText.isVisible = false

        // A confirmText of null, empty or whitespace, such as " ", hides the left button instead
        // of showing an empty label.
        if (argument.confirmText.isNullOrBlank()) {
            leftButton.isVisible = false
        } else {
            leftButton.isVisible = true
            leftButton.label = Button.Label.Text(argument.confirmText)
            leftButton.setOnClickListener {
                argument.onClickConfirm()
            }
        }
        closeButton.isVisible = argument.showClose
        // The listener is attached even when showClose is false and the icon is hidden.
        closeButton.setOnClickListener {
            argument.onClickRight()
        }
    }

    private fun setMessage(argument: Argument.Message) {
        isEnabled = argument.enable
        buttonBox.isVisible = false
        messageText.isVisible = true
        // A null message sets the text to null, so the TextView shows nothing.
        messageText.text = argument.message
    }

    sealed class Argument {
        data class Button(
            val confirmText: String?,
            val onClickConfirm: () -> Unit,
            val showClose: Boolean = false,
            val onClickRight: () -> Unit = {},
            val enable: Boolean = true
        ) : Argument()

        data class Message(
            val message: String?,
            val enable: Boolean
        ) : Argument()
    }
}
