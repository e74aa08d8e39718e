/*
 * Draws a fixed-height, centered button whose text appearance comes from the Title2 fixed style,
 * applied through a wrapped context. The init block sets its size and padding, then reads the
 * styleType attribute. setButtonStyle then picks the background selector and text color for that
 * style. setButtonStyle can be called again later to restyle the button.
 */
package com.dranotra.designsystem.component.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R

/**
 * The ContextThemeWrapper applies the text appearance style to the context the button is built
 * with.
 */
class LargeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(ContextThemeWrapper(context, R.style.TextAppearance_DesignSystem_Title2_Fixed), attrs, defStyleAttr) {

    init {
        setHeight(resources.getDimensionPixelSize(R.dimen.large_button_height))
        gravity = Gravity.CENTER
        // One dimension serves as both the left and right padding, and the vertical padding is
        // zero.
        resources.getDimensionPixelSize(R.dimen.spacing_24).apply {
            setPadding(this, 0, this, 0)
        }
        context.theme.obtainStyledAttributes(attrs, R.styleable.LargeButton, defStyleAttr, 0).apply {
            try {
                getInt(R.styleable.LargeButton_large_styleType, 0).apply {
                    // The attribute value indexes values() directly, for example 2 gives OUTLINE,
                    // and the default of 0 gives SOLID1.
                    setButtonStyle(ButtonStyleType.values()[this])
                }
            } finally {
                recycle()
            }
        }
    }

    fun setButtonStyle(buttonStyleType: ButtonStyleType) {
        when (buttonStyleType) {
            ButtonStyleType.SOLID1 -> {
                setBackgroundResource(R.drawable.selector_btn_large_solid1)
                setTextColor(ContextCompat.getColor(context, R.color.contents999))
            }
            ButtonStyleType.SOLID2 -> {
                setBackgroundResource(R.drawable.selector_btn_large_solid2)
                setTextColor(ContextCompat.getColor(context, R.color.white_fixed))
            }
            ButtonStyleType.ALERT -> {
                setBackgroundResource(R.drawable.selector_btn_large_alert)
                setTextColor(ContextCompat.getColor(context, R.color.white_fixed))
            }
            ButtonStyleType.OUTLINE -> {
                setBackgroundResource(R.drawable.selector_btn_large_outline)
                setTextColor(ContextCompat.getColor(context, R.color.primary100))
            }
            // DASHED_LINE leaves the current background and text color unchanged.
            ButtonStyleType.DASHED_LINE -> Unit
        }
    }
}
