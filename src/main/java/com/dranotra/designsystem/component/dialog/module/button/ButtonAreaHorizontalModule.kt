/*
 * Shows a positive and a negative LargeButton side by side at the bottom of a dialog, inflated
 * from its layout with vertical padding. Callers set the texts and the positive style, then call
 * setButtonListener so clicks reach a HorizontalButtonAreaListener along with the given dialog.
 * Argument carries both texts in parcelable form.
 */
package com.dranotra.designsystem.component.dialog.module.button

import android.app.Dialog
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.button.LargeButton
import kotlinx.parcelize.Parcelize

class ButtonAreaHorizontalModule @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr), DialogModule {

    init {
        inflate(context, R.layout.module_dialog_button_area_horizontal, this)

        val padding = resources.getDimensionPixelSize(R.dimen.spacing_12)
        setPaddingRelative(0, padding, 0, padding)
    }

    /**
     * Declared after init because Kotlin runs initialisers in declaration order. Placed above it,
     * findViewById would run before inflation and fail on the non-null type.
     */
    private val positiveButton: LargeButton = findViewById(R.id.btn_positive)
    private val negativeButton: LargeButton = findViewById(R.id.btn_negative)

    fun setPositiveButtonText(text: CharSequence) {
        positiveButton.text = text
    }

    fun setPositiveButtonText(@StringRes resId: Int) {
        val text = context.getString(resId)
        positiveButton.text = text
    }

    fun setNegativeButtonText(text: CharSequence) {
        negativeButton.text = text
    }

    fun setNegativeButtonText(@StringRes resId: Int) {
        negativeButton.setText(resId)
    }

    /**
     * Both clicks pass the dialog given here, and calling this again replaces both listeners.
     */
    fun setButtonListener(listener: HorizontalButtonAreaListener, dialog: Dialog) {
        positiveButton.setOnClickListener {
            listener.onClickPositiveFromHorizontalModuleDialog(dialog)
        }
        negativeButton.setOnClickListener {
            listener.onClickNegativeFromHorizontalModuleDialog(dialog)
        }
    }

    fun setPositiveButtonType(buttonStyleType: ButtonStyleType) {
        positiveButton.setButtonStyle(buttonStyleType)
    }

    /**
     * Both texts are required here, while the vertical variant allows a null neutral text.
     */
    @Parcelize
    data class Argument(
        val positiveButtonText: CharSequence,
        val negativeButtonText: CharSequence
    ) : DialogModule.ModuleArgument, Parcelable
}
