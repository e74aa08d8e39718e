/*
 * Stacks a positive BigButton above a neutral text button for a dialog, inflated with vertical
 * padding. Callers set the texts and the positive style, then call setButtonListener so clicks
 * reach a VerticalButtonAreaListener along with the given dialog. The neutral button can be
 * hidden, and Argument carries the texts in parcelable form.
 */
package com.dranotra.designsystem.component.dialog.module.button

import android.app.Dialog
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.button.BigButton
import com.dranotra.designsystem.component.button.ButtonStyleType
import kotlinx.parcelize.Parcelize

class ButtonAreaVerticalModule @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr), DialogModule {

    init {
        inflate(context, R.layout.module_dialog_button_area_vertical, this)

        val padding = resources.getDimensionPixelSize(R.dimen.spacing_12)
        setPaddingRelative(0, padding, 0, padding)

        // Stacks the inflated children top to bottom, since a LinearLayout is horizontal by
        // default.
        orientation = VERTICAL
    }

    /**
     * Declared after init so that findViewById runs only once the layout has been inflated.
     */
    private val positiveButton: BigButton = findViewById(R.id.btn_positive)
    private val neutralButton: TextView = findViewById(R.id.btn_neutral)

    fun setPositiveButtonText(text: CharSequence) {
        positiveButton.text = text
    }

    fun setPositiveButtonText(@StringRes resId: Int) {
        val text = context.getString(resId)
        positiveButton.text = text
    }

    /**
     * A null text hides the button with GONE so it takes no space. Any non-null text, even an
     * empty one, shows it.
     */
    fun setNeutralButtonText(text: CharSequence?) {
        neutralButton.visibility = if (text == null) GONE else VISIBLE
        neutralButton.text = text
    }

    /**
     * Leaves visibility unchanged, so a button hidden by a null text stays hidden.
     */
    fun setNeutralButtonText(@StringRes resId: Int) {
        neutralButton.setText(resId)
    }

    fun setButtonListener(listener: VerticalButtonAreaListener, dialog: Dialog) {
        positiveButton.setOnClickListener {
            listener.onClickPositiveFromVerticalModuleDialog(dialog)
        }
        neutralButton.setOnClickListener {
            listener.onClickNeutralFromVerticalModuleDialog(dialog)
        }
    }

    fun setPositiveButtonType(buttonStyleType: ButtonStyleType) {
        positiveButton.setButtonStyle(buttonStyleType)
    }

    /**
     * neutralButtonText may be null, matching the setter that hides the button.
     */
    @Parcelize
    data class Argument(
        val positiveButtonText: CharSequence,
        val neutralButtonText: CharSequence?
    ) : DialogModule.ModuleArgument, Parcelable
}
